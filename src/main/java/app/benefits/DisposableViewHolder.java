/*
 * Row holder for an ItemTextBinding that also keeps one RxJava Disposable for work tied to the
 * row. The adapter can cancel that work through disposeSubscription.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemTextBinding;

import io.reactivex.rxjava3.disposables.Disposable;

public class DisposableViewHolder extends RecyclerView.ViewHolder {
    private Disposable disposable;
    private final ItemTextBinding binding;


    public DisposableViewHolder(ItemTextBinding binding) {
        super(binding.getRootLayout());
        this.binding = binding;
    }

    public void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public ItemTextBinding getBinding() {
        return binding;
    }

    public void setSubscription(Disposable disposable) {
        // Replaces the stored reference without disposing the previous one; call
        // disposeSubscription first if the old one may still be running.
        this.disposable = disposable;
    }
}
