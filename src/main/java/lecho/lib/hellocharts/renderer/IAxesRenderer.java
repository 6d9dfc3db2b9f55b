/*
 * Declares axis-rendering callbacks: two Canvas drawing passes plus data-change, size-change and
 * reset notifications.
 */
package lecho.lib.hellocharts.renderer;

import android.graphics.Canvas;

public interface IAxesRenderer {
    void drawInBackground(Canvas canvas);

    void drawInForeground(Canvas canvas);

    void onChartDataChanged();

    void onChartSizeChanged();

    void resetRenderer();
}
