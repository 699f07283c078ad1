// Stand-in for the puzzle library's layout: cells as RectF fractions (0..1).
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;
import java.util.List;

public class PuzzleLayout {
    public final List<RectF> cells;

    public PuzzleLayout(List<RectF> cells) {
        this.cells = cells;
    }
}
