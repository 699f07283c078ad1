// Stand-in for the media picker library's base Application.
package com.select.media.picker.base;

public class BaseApplication extends android.app.Application {
}
