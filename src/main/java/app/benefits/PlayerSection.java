/*
 * Wraps a header binding and, on demand, reveals its player area and builds a
 * DependantStatusPresenter over it. The presenter is stored in player and returned as a
 * ClaimPlayer.
 */
package app.benefits;

import android.content.Context;
import android.view.View;

import app.providerlookup.ProviderDetailsController;
import app.ui.binding.HeaderBinding;

public class PlayerSection {
    private final HeaderBinding binding;

    public DependantStatusPresenter player;
    PlayerSection(HeaderBinding binding) {
        this.binding = binding;
    }

    public HeaderBinding getBinding() {
        return binding;
    }

    public ClaimPlayer attachPlayer(Context context, ProviderDetailsController providerDetailsController) {
        binding.playerBinding.contentLayout.setVisibility(View.VISIBLE);
        // Each call makes a new presenter and replaces the stored one.
        player = new DependantStatusPresenter(binding.playerBinding, context, providerDetailsController);
        return player;
    }
}
