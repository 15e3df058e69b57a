/*
 * Holds one named measurement with its value, bounds, mean, deviation and scale, plus arrays for
 * plotting and a list of ReadingItem entries. Report indexes readings by name and reads their
 * value, mean and range. The setters keep the given array references as they are, so later changes
 * to a caller's array show through here.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;

import app.reference.ReferenceValues;

public class Reading {

    private int index;
    private float value;
    private float lower;
    private float upper;
    private float mean;
    private float deviation;
    private float scale;
    private float[] xValues;
    private float[] yValues;
    private float[] ticks;
    private float[] points;

    private String name;
    /**
     * Report.getMeanByName reads the mean from this range whenever the reading's own mean is 0, so
     * a reading with no mean needs a range.
     */
    private ReferenceValues range;
    /**
     * Items are appended in order, with no check for duplicates.
     */
    private List<ReadingItem> items = new ArrayList<>();

    public void addItem(ReadingItem item) {
        items.add(item);
    }

    public ReferenceValues getRange() {
        return range;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    public float getMean() {
        return mean;
    }

    public void setRange(ReferenceValues range) {
        this.range = range;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(float[] points) {
        this.points = points;
    }

    public void setXValues(float[] xValues) {
        this.xValues = xValues;
    }

    public void setYValues(float[] yValues) {
        this.yValues = yValues;
    }

    public void setLower(float lower) {
        this.lower = lower;
    }

    public void setDeviation(float deviation) {
        this.deviation = deviation;
    }

    public void setTicks(float[] ticks) {
        this.ticks = ticks;
    }

    public void setUpper(float upper) {
        this.upper = upper;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setMean(float mean) {
        this.mean = mean;
    }
}
