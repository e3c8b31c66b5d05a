/*
 * Draws a random four-character captcha on a 200×70 bitmap through one shared, lazily created
 * instance. Each character gets a random colour, boldness and jitter, and three random lines are
 * drawn over the text.
 */
package oil.com.czh.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/** 图形验证码 */
public class CodeUtils {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int WIDTH = 200, HEIGHT = 70, CODE_LENGTH = 4, LINE_NUMBER = 3;
    private static CodeUtils mCodeUtils;
    private Random random = new Random();

    public static CodeUtils getInstance() {
        if (mCodeUtils == null) {
            mCodeUtils = new CodeUtils();
        }
        return mCodeUtils;
    }

    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(50);
        // Character i starts at x = 15 + 45i plus 0–9 jitter, so the fourth starts between 150 and
        // 159 and still fits in the 200-pixel width. The baseline y falls between 45 and 59.
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            canvas.drawText(String.valueOf(CHARS[random.nextInt(CHARS.length)]),
                    15 + i * 45 + random.nextInt(10), 45 + random.nextInt(15), paint);
        }
        paint.setStrokeWidth(2);
        // The lines are drawn after the text, so they cross over it.
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Each channel stays below 200, so every colour is darker than the 238 grey background.
        return Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200));
    }
}
