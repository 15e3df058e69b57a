/*
 * Edit text for currency amounts that treats the typed digits as a count of cents and reformats
 * the text on each change. onTextChanged keeps stringAmount and doubleAmount in step and applies
 * any bounds set through setMin and setMax. The getters read that stored state.
 */
package com.drasalor.myasebp.model.Models.CustomControls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyEditText extends AppCompatEditText {

    private String stringAmount = "0.0";
    private Double doubleAmount = 0.0;
    private Boolean hasMin = false;
    private Boolean hasMax = false;
    private double maxValue = 0.0;
    private double minValue = 0.0;

    public CurrencyEditText(Context context) {
        super(context);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Re-parses the displayed text after stripping dollar signs and commas, e.g. "1,234.56"
     * becomes 1234.56, then rounds to two decimals with HALF_EVEN rounding.
     */
    public BigDecimal getAmountBigDecimal(){

        double doubleValue = Double.parseDouble(stringAmount.replaceAll("[$,]", ""));

        BigDecimal bigDecimal = new BigDecimal(doubleValue);
        return bigDecimal.setScale(2, RoundingMode.HALF_EVEN);
    }

    public Double getAmountDouble(){ return doubleAmount; }

    public String getAmountString(){ return stringAmount; }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count)
    {
        super.onTextChanged(s, start, before, count);

        if((stringAmount != null) && (!stringAmount.isEmpty()))
        {
            setCompoundDrawablesWithIntrinsicBounds(2131231075, 0, 0, 0);
        }

        // Calling setText below re-enters this method with the formatted text; this equality check
        // stops that second pass from reformatting it again.
        if(!s.toString().equals(stringAmount))
        {
            // Keeps digits only: typing 1, 2, 3 gives "123", read as 123 cents, so doubleAmount
            // becomes 1.23 and the text shows "1.23".
            String userInput = s.toString().replaceAll("[$,.]", "");
            // Clearing the field leaves the stored amounts unchanged.
            if(userInput.isEmpty())
            {
                return;
            }
            double p = Double.parseDouble(userInput);

               doubleAmount = p/100;

            // Clamping comes before formatting, so the shown text is the bounded value and not the
            // typed one.
            if(hasMin && (doubleAmount < minValue)){doubleAmount = minValue;}
            if(hasMax && (doubleAmount > maxValue)){doubleAmount = maxValue;}

            stringAmount = NumberFormat.getCurrencyInstance(Locale.CANADA).format((doubleAmount)).replace("$","");

            setText(stringAmount);
            // Puts the cursor at the end so that the next digit is appended.
            setSelection(stringAmount.length());
        }
    }



    public void setMax(double maxValue)
    {
        hasMax = true;
        this.maxValue = maxValue;
    }

    public void setMin(double minValue)
    {
        hasMin = true;
        this.minValue = minValue;
    }
}
