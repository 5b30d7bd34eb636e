/*
 * Stand-in for the GraphView library's series, which no registry here serves. Written for this
 * app from the calls that Charts makes: the points of one curve, and the graphs that show it.
 */
package com.jjoe64.graphview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.jjoe64.graphview.GraphView.GraphViewData;

public class GraphViewSeries {

	/** How a series is drawn. */
	public static class GraphViewSeriesStyle {
		public int color = 0xff0077cc;
	}

	final GraphViewSeriesStyle style;
	final List<GraphViewData> values;
	final List<GraphView> graphViews = new ArrayList<GraphView>();

	/**
	 * The description is ignored in this stub, unlike GraphView, which keeps it for the series
	 * legend.
	 */
	public GraphViewSeries(String description, GraphViewSeriesStyle style, GraphViewData[] values) {
		this.style = style;
		this.values = new ArrayList<GraphViewData>(Arrays.asList(values));
	}

	/**
	 * Adds a point, dropping the oldest beyond maxDataCount. With scrollToEnd, each graph that
	 * shows the series moves its viewport to the new point.
	 */
	public void appendData(GraphViewData value, boolean scrollToEnd, int maxDataCount) {
		values.add(value);
		while (values.size() > maxDataCount) {
			values.remove(0);
		}
		for (GraphView graphView : graphViews) {
			if (scrollToEnd) {
				graphView.scrollToEnd(value.valueX);
			}
			graphView.invalidate();
		}
	}

	public void resetData(GraphViewData[] values) {
		this.values.clear();
		this.values.addAll(Arrays.asList(values));
		for (GraphView graphView : graphViews) {
			graphView.invalidate();
		}
	}
}
