/*
 * Stand-in for the GraphView library's line graph, which no registry here serves. Written for this
 * app from the calls that Charts makes: each series is drawn as a line through its points.
 */
package com.jjoe64.graphview;

import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class LineGraphView extends GraphView {

	public LineGraphView(Context context, String title) {
		super(context, title);
	}

	@Override
	protected void drawSeries(Canvas canvas, List<GraphViewData> values, Paint paint) {
		for (int n = 1; n < values.size(); n++) {
			GraphViewData from = values.get(n - 1), to = values.get(n);
			canvas.drawLine(screenX(from.valueX), screenY(from.valueY), screenX(to.valueX),
					screenY(to.valueY), paint);
		}
	}
}
