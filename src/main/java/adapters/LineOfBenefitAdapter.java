/*
 * Builds each picker row from a line-of-benefit model in three steps. First come the name and
 * icon. Spending accounts then add the school and one balance row per plan year. Last comes a
 * message built from the line's own text, the banking notice and the run-off date. The two
 * constructor flags apply alike to every row, and selectability only sets the row's opacity.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.NewClaimLineOfBenefitModel;

import java.util.List;

/**
 * Rows of the line-of-benefit picker: icon and name, and for spending accounts the school
 * jurisdiction and one balance per plan year. Lines that cannot be selected are dimmed and say
 * why: their own warning text, or for spending accounts the missing deposit account when
 * accountsReady is false. A non-empty runOffDate is shown under every line.
 */
public class LineOfBenefitAdapter extends ArrayAdapter<NewClaimLineOfBenefitModel> {

    private final Activity activity;
    /**
     * False adds the banking notice to spending account lines that are neither warnings nor
     * disabled.
     */
    private final boolean accountsReady;
    private final String runOffDate;

    public LineOfBenefitAdapter(Activity activity, List<NewClaimLineOfBenefitModel> lines, boolean accountsReady, String runOffDate) {
        super(activity, R.layout.item_line_of_benefit, lines);
        this.activity = activity;
        this.accountsReady = accountsReady;
        this.runOffDate = runOffDate;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A fresh row is inflated on every call and convertView is ignored. Year rows are appended
        // with addView and the message is only ever made visible, so a recycled row would keep the
        // previous line's year rows and message.
        View row = inflater.inflate(R.layout.item_line_of_benefit, parent, false);
        NewClaimLineOfBenefitModel line = getItem(position);

        ((TextView) row.findViewById(R.id.lob_name)).setText(line.getName());
        ((ImageView) row.findViewById(R.id.lob_icon)).setImageResource(line.getIconId());

        if (line.isFendaTec()) {
            TextView school = row.findViewById(R.id.lob_school);
            school.setText(line.getSchoolJurisdiction());
            school.setVisibility(View.VISIBLE);

            LinearLayout years = row.findViewById(R.id.lob_years);
            for (NewClaimLineOfBenefitModel.PlanYear planYear : line.getPlanYears()) {
                // Each year row is inflated into lob_years without being attached, then added. The
                // dollar sign comes from the format string and the digits from
                // StringUtils.formatDecimal.
                View yearRow = inflater.inflate(R.layout.dialog_line_of_benefit_year_item, years, false);
                ((TextView) yearRow.findViewById(R.id.tvYearName)).setText(planYear.getPlanYear());
                ((TextView) yearRow.findViewById(R.id.tvYearValue)).setText(String.format("$%s", StringUtils.formatDecimal(planYear.getPlanBalance())));
                years.addView(yearRow);
            }
        }

        StringBuilder message = new StringBuilder();
        // A warning or disabled line shows only its own text, or nothing if that text is null. The
        // banking notice is only for lines that are otherwise fine.
        if (line.isWarning() || !line.isEnabled()) {
            if (line.getText() != null) message.append(line.getText());
        } else if (line.isFendaTec() && !accountsReady) {
            message.append(activity.getString(R.string.lob_banking_required));
        }
        if (runOffDate != null && !runOffDate.isEmpty()) {
            // The newline goes in only between two parts, so a run-off date on its own starts the
            // message.
            if (message.length() > 0) message.append('\n');
            message.append(activity.getString(R.string.lob_run_off_date, runOffDate));
        }
        if (message.length() > 0) {
            TextView messageView = row.findViewById(R.id.lob_message);
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }

        // Half opacity marks lines that cannot be chosen; the content is filled the same either
        // way.
        row.setAlpha(line.isSelectable() ? 1f : 0.5f);

        return row;
    }
}
