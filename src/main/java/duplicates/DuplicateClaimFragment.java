/*
 * The arguments bring the claim groups, and the adapter calls back into this fragment through
 * ClaimActionListener for taps and the footer. accepted records whether the member went on, and
 * onDestroy reads it to decide whether to reset the new claim screen. Host and listener are both
 * optional; with neither set, the footer only closes the list.
 */
package duplicates;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DuplicateClaimAdapter;
import app.claims.ClaimActionListener;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.activities.details.DetailsActivity;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

import java.util.ArrayList;

/**
 * Lists the claims that may duplicate the one being submitted, from the "DUPLICATE_CLAIMS"
 * argument. A tap on a claim opens its details; the footer button goes on with the submission
 * through the host (new claim) or the listener (transfer to HSA) and closes this list. Closed
 * with back, the list hands the new claim form back to the member.
 */
public class DuplicateClaimFragment extends Fragment implements ClaimActionListener {

    /**
     * New claim screen: submits the claim despite the duplicates, or, declined, leaves its
     * submitting state and hides its progress.
     */
    public interface Host {
        void proceed();

        void setSubmitEnabled(boolean submitting);

        void setTotalCount(int visibility);
    }

    /**
     * Transfer screen: sends the transfer despite the duplicates.
     */
    public interface Listener {
        void onDuplicatesAccepted();
    }

    private Host host;
    private Listener listener;
    /**
     * Set only by the footer click; stays false when the list is closed any other way.
     */
    private boolean accepted;

    public void setHost(Host host) {
        this.host = host;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_duplicate_claims, container, false);

        // requireArguments throws when no arguments were set, while a missing key gives null,
        // which is passed to the adapter as it is.
        ArrayList<ClaimSummaryGroup> duplicates = (ArrayList<ClaimSummaryGroup>) requireArguments().getSerializable("DUPLICATE_CLAIMS");

        RecyclerView list = root.findViewById(R.id.duplicate_claims_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // This fragment is the adapter's ClaimActionListener, so taps and footer clicks come back
        // to the two methods below.
        list.setAdapter(new DuplicateClaimAdapter(duplicates, requireContext(), this));

        return root;
    }

    @Override
    public void openClaimDetails(String referenceId) {
        Intent intent = new Intent(requireContext(), DetailsActivity.class);
        // The claim goes to DetailsActivity in the "referenceId" extra.
        intent.putExtra("referenceId", referenceId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On the declined path the host leaves its submitting state and setTotalCount gets
        // View.GONE.
        if (!accepted && host != null) {
            host.setSubmitEnabled(false);
            host.setTotalCount(View.GONE);
        }
    }

    @Override
    public void onDuplicateFooterClick() {
        // Set before popping, because the pop leads to onDestroy, which must see the acceptance so
        // it does not reset the host that is about to proceed.
        accepted = true;
        getParentFragmentManager().popBackStack();

        // When both host and listener are set, both are called, host first.
        if (host != null) host.proceed();
        if (listener != null) listener.onDuplicatesAccepted();
    }
}
