/*
 * Row holder for a profile card whose footer can host a DependantStatusPresenter. It also keeps
 * one RxJava Disposable that the adapter can set and cancel. attachPlayer shows the footer and
 * creates the presenter, while hidePlayer hides the footer and drops the reference. The presenter
 * takes its context from the footer's own view, so none is passed in.
 */
package app.benefits;

import android.view.View;

import app.providerlookup.ProviderDetailsController;
import app.ui.binding.ProfileCardBinding;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.disposables.Disposable;

public class PlayerViewHolder extends RecyclerView.ViewHolder {
    private DependantStatusPresenter player;
    private Disposable disposable;
    private final ProfileCardBinding binding;

    public PlayerViewHolder(ProfileCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public ProfileCardBinding getBinding() {
        return binding;
    }

    public void hidePlayer() {
        binding.footer.contentLayout.setVisibility(View.GONE);
        player = null;
    }

    /**
     * Overwrites the stored Disposable without disposing the old one.
     */
    public void setSubscription(Disposable disposable) {
        this.disposable = disposable;
    }

    public ClaimPlayer attachPlayer(ProviderDetailsController providerDetailsController) {
        binding.footer.contentLayout.setVisibility(View.VISIBLE);
        player = new DependantStatusPresenter(binding.footer, binding.footer.contentLayout.getContext(), providerDetailsController);
        return player;
    }
}
