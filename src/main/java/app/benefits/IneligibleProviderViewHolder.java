/*
 * Fills a row describing a delisted provider from its view model. The name, provider type and
 * municipalities are shown as given, and the delisted date goes into a fixed sentence.
 */
package app.benefits;

import app.ui.binding.IneligibleProviderBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalor.myasebp.model.Models.IneligibleProviderViewModel;

public class IneligibleProviderViewHolder extends RecyclerView.ViewHolder {
    private final IneligibleProviderBinding binding;

    public IneligibleProviderViewHolder(IneligibleProviderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(IneligibleProviderViewModel provider) {
        binding.nameText.setText(provider.getName());
        binding.providerTypeText.setText(provider.getProviderType());
        binding.municipalitiesText.setText(provider.getMunicipalities());
        // %s formats a null date as the text "null", giving "Delisted on null".
        binding.delistedText.setText(String.format(
                "Delisted on %s",
                provider.getDelistedDate()));
    }
}
