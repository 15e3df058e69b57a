/*
 * Builds the views for a drug product screen. These are clickable spans that open drug details by
 * identifier, by name or by external URL; table rows of a product summary; and rows that pair an
 * icon with a linked title. Every text link follows one pattern: a SpannableString gets a
 * ClickableSpan and a highlight-color span over its whole text, is appended to a builder, and the
 * TextView gets LinkMovementMethod so taps reach the span. createIconRow composes createIconColumn
 * and createTitleValueColumn, and addSummaryRow composes addCell and createCoverageIcons. All
 * methods are static and the class holds no state.
 */
package drug.ui;

import static android.graphics.Typeface.ITALIC;
import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.resources3.ResourceCompat;
import app.util.DrawableHelper;
import app.util.IntentNavigator;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.TorleLor.V3.DrugProductSummaryModel;
import com.drasalor.myasebp.model.Models.Enums;

import java.util.List;

public class TorleLorViews {

    /**
     * Produces "title  [+]  link" in one TextView. Only the link part is clickable and
     * highlighted, and the whole string is then set in italics.
     */
    public static void setTitleLink(final Activity activity,TextView title, String titleString, String linkString, String url) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        title.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString ID_raw = new SpannableString(titleString);

        SpannableString spanne = new SpannableString(linkString);
        ClickableSpan clickableSpan = createLinkSpan(activity, url);
        spanne.setSpan(clickableSpan, 0, linkString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        spanne.setSpan(new ForegroundColorSpan(getHighlightColor(activity)), 0, linkString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(ID_raw);
        // The plus icon is drawn 25 pixels square and sits between the plain title and the link.
        ssb.append(createPlusSpan(activity,25));
        ssb.append(spanne);
        // The italic span covers 0 to ssb.length() and is applied after all three parts are
        // appended, so it spans title, icon and link alike.
        ssb.setSpan(new StyleSpan(ITALIC),0,ssb.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

        title.setText(ssb);
    }

    /**
     * Returns a span that opens drug details by identifier with the given search type. The
     * override only calls super, so the default link look, including underline, is kept.
     */
    public static ClickableSpan createSearchSpan(final Context context, final String din, final Enums.TorleLorV3SearchType type) {
        ClickableSpan  clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                IntentNavigator.openDrugDetailsByIdentification(context, din, type);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        return clickableSpan;
    }

    /**
     * Returns a span that opens drug details by name. It has no draw-state override, so it uses
     * the default link styling.
     */
    public static ClickableSpan createNameSearchSpan(final Context context, final String name, final Enums.TorleLorV3SearchType type) {
        ClickableSpan clickableSpan = new

                ClickableSpan() {

                    @Override
                    public void onClick(View textView) {
                        IntentNavigator.openDrugDetailsByName(context, name, type);
                    }
                };return clickableSpan;
    }

    /**
     * Returns a span that opens the URL through IntentNavigator with the given Activity.
     */
    public static ClickableSpan createLinkSpan(final Activity activity, final String url) {
        ClickableSpan  clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                IntentNavigator.openExternalUrl(activity,url);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default underline; the color still comes from the
                // ForegroundColorSpan that callers add.
                ds.setUnderlineText(false);
            }
        };
        return clickableSpan;

    }


    /**
     * Adds one text cell to the row. It takes its layout params from cellTemplate, so the cell
     * lines up with the header column that template represents.
     */
    public static void addCell(Context context,String text, TableRow row, TextView cellTemplate, boolean weightMode){
        ViewGroup.LayoutParams cellParams = cellTemplate.getLayoutParams();
        TextView cell = new TextView(context);
        // Long values are cut to four lines with a trailing ellipsis, keeping row heights bounded.
        cell.setMaxLines(4);
        cell.setEllipsize(TextUtils.TruncateAt.END);
        cell.setLayoutParams(cellParams);
        // In weight mode the text becomes a highlighted identifier link with extra left padding,
        // 20 instead of 10. Otherwise it is plain text in the primary color.
        if (weightMode){
            linkifyDin(context,cell,text);
            cell.setPadding(20, 10, 10, 10);
        }else{
            cell.setText(text);
            cell.setTextColor(context.getResources().getColor(R.color.textPrimaryColor));
            cell.setPadding(10, 10, 10, 10);

        }
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        cell.setBackground(ResourceCompat.getDrawable(context, R.drawable.drugbox_tableborder));
        row.addView(cell);
    }

    /**
     * In title mode the text argument is ignored and left empty, because callers fill it
     * afterwards, as createTitleValueColumn does through setLinkText. The single-argument
     * setTextSize uses sp: 16 for titles, 15 for body text.
     */
    public static TextView createTextView(Context ctx, String text, boolean title) {
        TextView textview = new TextView(ctx);
        textview.setLayoutParams(createWrapLayoutParams());
        if (title) {
            textview.setTextSize(16);
        } else {
            textview.setText(text);
            textview.setTextColor(ctx.getResources().getColor(R.color.textPrimaryColor));
            textview.setTextSize(15);
        }
        return textview;
    }

    public static LinearLayout.LayoutParams createMatchWrapParams() {
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    public static ViewGroup.LayoutParams createWrapLayoutParams() {
        ViewGroup.LayoutParams layoutParams
                = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    /**
     * Lays out a horizontal row with a 10dp top margin. It holds the icon column on the left, then
     * a column with a linked title over a description.
     */
    public static LinearLayout createIconRow(final Activity activity, Drawable drawable, String title, String url, String icontext) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = createMatchWrapParams();
        // dpToPixels converts density-independent units to pixels before they are used as a margin
        // in pixels.
        int topMargin = (int) DrawableHelper.dpToPixels(activity, 10);
        layoutParams.topMargin = topMargin;
        linearLayout.setLayoutParams(layoutParams);
        LinearLayout IconLayout = createIconColumn(activity, drawable);
        LinearLayout TextLayout = createTitleValueColumn(activity, title, url, icontext);
        linearLayout.addView(IconLayout);
        linearLayout.addView(TextLayout);
        return linearLayout;
    }

    /**
     * Builds a vertical column with a 5dp left padding that separates it from the icon. Its title
     * is a highlighted external link followed by the plus icon, and the description sits below it.
     */
    public static LinearLayout createTitleValueColumn(final Activity activity, String title, String url, String description) {
        LinearLayout textLayout = new LinearLayout(activity);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = createWeightedWrapParams();
        int padding = (int) DrawableHelper.dpToPixels(activity, 5);
        // Weight 0 means the column takes only its wrapped width and does not share leftover
        // space.
        params.weight = 0;
        textLayout.setPadding(padding,0,0,0);
        textLayout.setLayoutParams(params);
        TextView linkTitle = createTextView(activity, "", true);
        TextView text = createTextView(activity, description, false);
        setLinkText(activity, linkTitle, title, url);

        textLayout.addView(linkTitle);
        textLayout.addView(text);
        return textLayout;
    }

    /**
     * Wraps the drawable in a 25dp square ImageView inside a vertical column with zero weight.
     */
    public static LinearLayout createIconColumn(Context activity, Drawable drawable) {
        Context ctx = activity;
        LinearLayout iconLayout = new LinearLayout(ctx);
        iconLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams iconLayout_params = createWeightedWrapParams();
        iconLayout_params.weight = 0;
        iconLayout.setLayoutParams(iconLayout_params);

        int iconSize = (int) DrawableHelper.dpToPixels(ctx,25);

        ImageView icon = new ImageView(ctx);
        icon.setLayoutParams(new ViewGroup.LayoutParams(iconSize,iconSize));
        icon.setPadding(0,0,0,0);
        icon.setImageDrawable(drawable);
        iconLayout.addView(icon);

        return iconLayout;
    }

    /**
     * Width wraps its content and height matches the parent. Callers set the weight themselves,
     * here always to 0.
     */
    public static LinearLayout.LayoutParams createWeightedWrapParams() {
        LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return layoutParams;
    }


    /**
     * Creates one 25dp icon per coverage restriction in list order, each drawn from the enum's own
     * coverageRestrictionIcon. An empty list gives an empty horizontal layout.
     */
    public static LinearLayout createCoverageIcons(final Context ctx, DrugProductSummaryModel prod) {
        List<Enums.CoverageRestrictionType> icons = prod.getCoverageRestrictions();
        LinearLayout iconLayout = new LinearLayout(ctx);
        iconLayout.setPadding(10,10,0,0);
        iconLayout.setOrientation(LinearLayout.HORIZONTAL);

        for (Enums.CoverageRestrictionType type : icons){
            Drawable imgDrawable = type.coverageRestrictionIcon(ctx);
            ImageView icon = new ImageView(ctx);
            int iconSize = (int) DrawableHelper.dpToPixels(ctx,25);
            icon.setLayoutParams(new ViewGroup.LayoutParams(iconSize,iconSize));
            icon.setPadding(10,10,0,0);
            icon.setImageDrawable(imgDrawable);
            iconLayout.addView(icon);
        }
        return iconLayout;
    }


    /**
     * Appends one summary row with the identifier link, the product name and the coverage icons.
     * rowValues must hold at least two templates: index 0 for the identifier column and index 1
     * for the name column.
     */
    public static void addSummaryRow(final Context ctx, final DrugProductSummaryModel prod, TableLayout table, List<TextView> rowValues) {
        // Null context, table or templates make the method return without adding a row. prod is
        // not checked.
        if (ctx == null || table == null || rowValues == null){
        return;
    }
        TableRow row = new TableRow(ctx);
        String din = prod.din;
        row.setBackground(ResourceCompat.getDrawable(ctx, R.drawable.drugbox_tablerow));
        String prodName = prod.productName;
        // true selects weight mode, so the identifier becomes a link that searches by that
        // identifier.
        addCell(ctx, din, row, rowValues.get(0),true);
        addCell(ctx,prodName, row, rowValues.get(1),false);
        LinearLayout coverage = createCoverageIcons(ctx,prod);
        // Placing the coverage layout at index 2 puts it right after the two text cells added
        // above.
        row.addView(coverage,2);
        table.addView(row);
    }

    public static int getHighlightColor(Context ctx) {
        return ctx.getResources().getColor(R.color.fontHighlightColor);
    }
    /**
     * Loads the link-arrow drawable and sets square bounds of size via DrawableHelper. ImageSpan
     * needs bounds on its drawable before it can draw it.
     */
    public static Drawable getTintedPlusIcon(Context ctx, int size) {
        Drawable d = ResourceCompat.getDrawable(ctx, R.drawable.about_link_arrow);
        Drawable result = DrawableHelper.setSquareBounds(d, size, true);
        return result;
    }

    /**
     * The seven-character text "  [+]  " keeps two spaces on each side. The drawable replaces the
     * characters at indices 2 to 4, so the bracketed plus is never shown as text.
     */
    public static SpannableString createPlusSpan(Context ctx,int size) {
        String string = "  [+]  ";
        SpannableString plusSpan = new SpannableString(string);
        Drawable d = getTintedPlusIcon(ctx,size);
        ImageSpan image_span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);

        plusSpan.setSpan(image_span, 2, 5, 1);
        return plusSpan;
    }

    /**
     * Turns the cell into a link that searches by the identifier text with the DIN search type.
     */
    private static void linkifyDin(final Context context, TextView din, String titleString) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ClickableSpan  clickableSpan = createSearchSpan(context,titleString, Enums.TorleLorV3SearchType.DIN);
        SpannableString spanne = new SpannableString(titleString);
        spanne.setSpan(clickableSpan, 0, titleString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        spanne.setSpan(new ForegroundColorSpan(getHighlightColor(context)), 0, titleString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(spanne);
        din.setMovementMethod(LinkMovementMethod.getInstance());
        din.setText(ssb);
    }

    /**
     * Same as setTitleLink without a leading plain title or italics: highlighted link text
     * followed by the plus icon.
     */
    private static void setLinkText(final Activity context, TextView linkTitle,  String titleString, String url) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        linkTitle.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString title = new SpannableString(titleString);
        ClickableSpan clickableSpan = createLinkSpan(context, url);
        title.setSpan(clickableSpan, 0, titleString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new ForegroundColorSpan(getHighlightColor(context)), 0, titleString.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(title);
        ssb.append(createPlusSpan(context,25));
        linkTitle.setText(ssb);
    }

    /**
     * Shows raw as a highlighted link that searches by name, followed by plain " > name". For raw
     * "A" and name "B" the text reads "A > B" and only "A" is clickable.
     */
    public static void setNameLink(final Context context, TextView reason, String raw, String name) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString linkName = new SpannableString(raw);
        SpannableString revert = new SpannableString(String.format(" > %s", name));
        ClickableSpan clickableSpan = createNameSearchSpan(context, raw,Enums.TorleLorV3SearchType.NAME);
        linkName.setSpan(clickableSpan, 0, raw.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        linkName.setSpan(new ForegroundColorSpan(getHighlightColor(context)), 0, raw.length(), SPAN_EXCLUSIVE_EXCLUSIVE);



        ssb.append(linkName);
        ssb.append(revert);
        reason.setMovementMethod(LinkMovementMethod.getInstance());
        reason.setText(ssb);
    }




}
