/*
 * Stand-in for the GraphView library, which no registry here serves. Written for this app from the
 * calls that Charts makes, with only those members: a view that shows its series over a movable x
 * range (the viewport), with its title and axis labels. A drag scrolls and a pinch zooms the
 * range when the graph is set to allow it.
 */
package com.jjoe64.graphview;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public abstract class GraphView extends View {

	/** One point of a series. */
	public static class GraphViewData {
		final double valueX;
		final double valueY;

		public GraphViewData(double valueX, double valueY) {
			this.valueX = valueX;
			this.valueY = valueY;
		}
	}

	/** How the labels are laid out. */
	public static class GraphViewStyle {
		int verticalLabelsWidth = 80;
		int numHorizontalLabels = 5;

		public void setVerticalLabelsWidth(int width) {
			verticalLabelsWidth = width;
		}

		public void setNumHorizontalLabels(int count) {
			numHorizontalLabels = count;
		}
	}

	private static final int NUM_VERTICAL_LABELS = 5;
	private static final DecimalFormat LABEL_FORMAT = new DecimalFormat("0.##");

	private final String title;
	private final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
	private final GraphViewStyle style = new GraphViewStyle();
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint seriesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ScaleGestureDetector scaleDetector;
	private double viewportStart, viewportSize = 100;
	private boolean scrollable, scalable;
	private float lastTouchX;
	// Maps values to pixels for the draw in progress.
	private float left, bottom;
	private double minY, scaleX, scaleY;

	public GraphView(Context context, String title) {
		super(context);
		this.title = title;
		labelPaint.setColor(Color.GRAY);
		labelPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
		seriesPaint.setStrokeWidth(3);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						double centre = viewportStart + viewportSize / 2;
						viewportSize /= detector.getScaleFactor();
						viewportStart = centre - viewportSize / 2;
						invalidate();
						return true;
					}
				});
	}

	public void addSeries(GraphViewSeries newSeries) {
		newSeries.graphViews.add(this);
		series.add(newSeries);
		invalidate();
	}

	/** Shows the x range from start to start + size. */
	public void setViewPort(double start, double size) {
		viewportStart = start;
		viewportSize = size;
		invalidate();
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	/**
	 * This stub only stores the flag, unlike GraphView, whose setScalable(true) also turns
	 * scrolling on.
	 */
	public void setScalable(boolean scalable) {
		this.scalable = scalable;
	}

	public GraphViewStyle getGraphViewStyle() {
		return style;
	}

	/** Moves the viewport so that newestX is at its right edge. */
	void scrollToEnd(double newestX) {
		viewportStart = newestX - viewportSize;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scalable) {
			scaleDetector.onTouchEvent(event);
		}
		if (scrollable && event.getActionMasked() == MotionEvent.ACTION_MOVE
				&& event.getPointerCount() == 1) {
			viewportStart -= (event.getX() - lastTouchX) * viewportSize
					/ (getWidth() - style.verticalLabelsWidth);
			invalidate();
		}
		lastTouchX = event.getX();
		return scrollable || scalable;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float textSize = labelPaint.getTextSize();
		float top = textSize * 2;
		left = style.verticalLabelsWidth;
		bottom = getHeight() - textSize * 1.5f;
		double end = viewportStart + viewportSize;

		// The y range is fitted to the points in view.
		minY = Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		for (GraphViewSeries s : series) {
			for (GraphViewData point : s.values) {
				if (point.valueX >= viewportStart && point.valueX <= end) {
					minY = Math.min(minY, point.valueY);
					maxY = Math.max(maxY, point.valueY);
				}
			}
		}
		if (minY > maxY) {
			minY = 0;
			maxY = 1;
		} else if (minY == maxY) {
			maxY = minY + 1;
		}
		scaleX = (getWidth() - left) / viewportSize;
		scaleY = (bottom - top) / (maxY - minY);

		labelPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(title, (left + getWidth()) / 2, textSize, labelPaint);
		for (int n = 0; n < style.numHorizontalLabels; n++) {
			double x = viewportStart + viewportSize * n / Math.max(1, style.numHorizontalLabels - 1);
			canvas.drawLine(screenX(x), top, screenX(x), bottom, labelPaint);
			canvas.drawText(LABEL_FORMAT.format(x), screenX(x), getHeight(), labelPaint);
		}
		labelPaint.setTextAlign(Paint.Align.LEFT);
		for (int n = 0; n < NUM_VERTICAL_LABELS; n++) {
			double y = minY + (maxY - minY) * n / (NUM_VERTICAL_LABELS - 1);
			canvas.drawLine(left, screenY(y), getWidth(), screenY(y), labelPaint);
			canvas.drawText(LABEL_FORMAT.format(y), 0, screenY(y), labelPaint);
		}

		canvas.save();
		canvas.clipRect(left, top, getWidth(), bottom);
		for (GraphViewSeries s : series) {
			seriesPaint.setColor(s.style.color);
			drawSeries(canvas, s.values, seriesPaint);
		}
		canvas.restore();
	}

	protected float screenX(double x) {
		return (float) (left + (x - viewportStart) * scaleX);
	}

	protected float screenY(double y) {
		return (float) (bottom - (y - minY) * scaleY);
	}

	/** Draws one series, in the paint of its style, with screenX and screenY placing its points. */
	protected abstract void drawSeries(Canvas canvas, List<GraphViewData> values, Paint paint);
}
