// Stand-in for Anko's AnkoInternals: starts an activity with the given pairs as intent extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.io.Serializable;
import kotlin.Pair;

public class AnkoInternals {
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> p : params) {
            String key = p.getFirst();
            Object v = p.getSecond();
            // Unlike Anko, which accepts them, a null value or a Parcelable or Bundle that is not
            // Serializable throws here.
            if (v instanceof String s) intent.putExtra(key, s);
            else if (v instanceof Integer i) intent.putExtra(key, (int) i);
            else if (v instanceof Boolean b) intent.putExtra(key, (boolean) b);
            else if (v instanceof Serializable s) intent.putExtra(key, s);
            else throw new IllegalArgumentException("Unsupported extra " + key);
        }
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
