/*
 * A static disclaimer page whose only behaviour is closing itself by popping the parent fragment
 * manager's back stack.
 */
package disclaimer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasalor.myasebp.R;

/**
 * Disclaimer sheet for the withdrawal bank account, shown over the profile screen. The profile
 * screen adds it to the back stack, and its close button pops it again.
 */
public class WithdrawalDisclaimerFragment extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.withdrawal_disclaimer, container, false);
        // popBackStack is asynchronous and removes the top entry, which is this sheet while it is
        // showing.
        view.findViewById(R.id.disclaimerCloseButton)
                .setOnClickListener(button -> getParentFragmentManager().popBackStack());
        return view;
    }
}
