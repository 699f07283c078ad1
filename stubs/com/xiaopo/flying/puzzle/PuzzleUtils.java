// Stand-in for the puzzle library's layout catalogue.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;
import java.util.List;

public class PuzzleUtils {
    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        float h = .5f, t = 1 / 3f, u = 2 / 3f;
        // This stub has a fixed five layouts, while the puzzle library's catalogue holds many
        // more.
        return List.of(
                l(new RectF(0, 0, 1, 1)),
                l(new RectF(0, 0, h, 1), new RectF(h, 0, 1, 1)),
                l(new RectF(0, 0, 1, h), new RectF(0, h, 1, 1)),
                l(new RectF(0, 0, t, 1), new RectF(t, 0, u, 1), new RectF(u, 0, 1, 1)),
                l(new RectF(0, 0, h, h), new RectF(h, 0, 1, h), new RectF(0, h, h, 1), new RectF(h, h, 1, 1)));
    }

    private static PuzzleLayout l(RectF... r) {
        return new PuzzleLayout(List.of(r));
    }
}
