/*
 * Collects the content and layout settings of one report, along with its readings. Readings are
 * set as a whole list, which also rebuilds a name index; lookups by name, the positive-value
 * average and the read-only view all work from that list. Lines, groups, axes, series, annotations
 * and overlays only grow through their add methods.
 */
package app.report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reference.ReferenceValues;

public class Report {

    private String header;
    private String title;
    private String subtitle;
    private String footer;
    private String label;
    private String source;
    private String category;
    private String unit;
    private int rows;
    private int revision = 0;
    private int count;
    private float[] weights;
    /**
     * Replaced only through setReadings, which rebuilds readingIndex at the same time, so the list
     * and the index stay in step.
     */
    private List<Reading> readings = new ArrayList<>();
    private boolean enabled;
    /**
     * Keyed by reading name; the name lookups return 0 for any name not found here.
     */
    private Map<String, Reading> readingIndex = new HashMap<>();
    private final List<String> lines = new ArrayList<>();
    private List<ReportAxis> axes = new ArrayList<>();
    private List<Group> groups = new ArrayList<>();
    private List<ReportItem> series = new ArrayList<>();
    private List<ReportItem> annotations = new ArrayList<>();
    private List<ReportItem> overlays = new ArrayList<>();
    private float total;
    private float scale;
    private float min;
    private float max;
    private float tolerance;
    private float threshold;

    private float width;
    private float height;
    private boolean locked;
    private float spacing;
    private float padding;
    private int limit;
    private ReferenceValues style;
    private float[] samples;
    private boolean showLegend;

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStyle(ReferenceValues style) {
        this.style = style;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTolerance(float tolerance) {
        this.tolerance = tolerance;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSamples(float[] samples) {
        this.samples = samples;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void addLine(String line) {
        this.lines.add(line);
    }

    public void addGroup(Group group) {
        groups.add(group);
    }

    public void addSeries(ReportItem item) {
        series.add(item);
    }

    public void addAnnotation(ReportItem item) {
        annotations.add(item);
    }

    public void addOverlay(ReportItem item) {
        overlays.add(item);
    }

    public void addAxis(ReportAxis axis) {
        axes.add(axis);
    }

    public float getMin() {
        return min;
    }

    // Average of the readings whose value is positive.
    public float computeAverage() {

        // These locals hide the total field, so the average never reads or changes it.
        float total = 0;
        float count = 0;

        for (Reading reading : readings) {

            if (reading.getValue() > 0) {
                total += reading.getValue();
                count += 1;
            }
        }

        // Only positive values add to total, so a total of 0 means count is also 0, and that case
        // returns 0 without dividing. For values 2, -1 and 4, total is 6 and count is 2, giving 3.
        return total > 0 ? total / count : 0;
    }

    public float getScale() {
        return scale;
    }

    public List<Reading> getReadings() {
        // A read-only view over the stored list, so it reflects later changes to that list but
        // cannot change it.
        return Collections.unmodifiableList(readings);
    }

    // Falls back to the reference mean when the reading has none.
    public float getMeanByName(String name) {

        Reading reading = readingIndex.get(name);

        if (reading != null) {

            float mean = reading.getMean();
            // A mean of exactly 0 counts as missing. With a reading mean of 0 and a range mean of
            // 5, the result is 5; the range must not be null in that case.
            return mean != 0 ? mean : reading.getRange().getMean();
        }

        return 0;
    }

    public String getSource() {
        return source;
    }

    public float getValueByName(String name) {

        Reading reading = readingIndex.get(name);
        // An unknown name and a reading whose value is 0 both give 0 here.
        return reading != null ? reading.getValue() : 0;
    }

    public float getPadding() {
        return padding;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public ReferenceValues getStyle() {
        return style;
    }

    public String getCategory() {
        return category;
    }

    public float getSpacing() {
        return spacing;
    }

    public float getMax() {
        return max;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * The list is stored as given, not copied. The index is built from the list at this moment; a
     * name that appears twice maps to its later reading, and items added to the list afterwards
     * are not indexed.
     */
    public void setReadings(List<Reading> readings) {
        this.readings = readings;

        readingIndex = new HashMap<>(this.readings.size());

        for (Reading reading : readings) {
            readingIndex.put(reading.getName(), reading);
        }
    }

    public void setWeights(float[] weights) {
        this.weights = weights;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
