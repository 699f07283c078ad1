// Stand-in for the phone's camera, which this machine lacks: the preview shows a generated scene
// through MagicShow's MagicImageView (so a chosen filter shows on it) and takePicture() returns it.
package device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.zero.magicshow.core.widget.MagicImageView;

public class CameraPreview extends MagicImageView {

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        Bitmap scene = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 0, 400, Color.rgb(90, 160, 230), Color.rgb(250, 220, 180), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 480, 400, paint);
        paint.setShader(null);
        paint.setColor(Color.rgb(70, 140, 70));
        canvas.drawRect(0, 400, 480, 640, paint);
        paint.setColor(Color.rgb(255, 200, 60));
        canvas.drawCircle(340, 160, 60, paint);
        setImageBitmap(scene);
    }

    /**
     * The current frame, through the chosen filter.
     */
    public Bitmap takePicture() {
        return getBitmap();
    }
}
