package com.calladex.motherbook.widget.bessel;

import java.util.ArrayList;
import java.util.List;

/**
 * What BesselChart draws: its series and how axis values become label text.
 */
public class ChartData {

    public interface LabelTransform {
        /** Text of a value on the vertical axis. */
        String verticalTransform(int verticalValue);

        /** Text of an x value on the horizontal axis. */
        String horizontalTransform(int horizontalValue);

        /** Whether the x value gets a label. */
        boolean labelDrawing(int value);
    }

    List<Series> seriesList = new ArrayList<>();
    LabelTransform labelTransform = new LabelTransform() {
        @Override
        public String verticalTransform(int verticalValue) {
            return String.valueOf(verticalValue);
        }

        @Override
        public String horizontalTransform(int horizontalValue) {
            return String.valueOf(horizontalValue);
        }

        @Override
        public boolean labelDrawing(int value) {
            return true;
        }
    };

    public void setSeriesList(List<Series> seriesList) {
        this.seriesList = seriesList;
    }

    public void setLabelTransform(LabelTransform labelTransform) {
        this.labelTransform = labelTransform;
    }
}
