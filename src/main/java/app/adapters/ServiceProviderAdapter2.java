/*
 * Lists service provider locations under a header row that has a title and two buttons, one for
 * back navigation and one for the disclaimer. The constructor wraps each location in a
 * LocationItem after a leading EmptyMarkerModel, and getItemViewType maps the marker to -1 and
 * locations to 1. Location cards depend on ratingsLoaded. Before ratings load, a throttled tap on
 * the card asks the ProviderActions callbacks to load them; afterwards, address, phone and rating
 * controls are shown and wired. Rx click subscriptions are held by the view holders and disposed
 * in onViewRecycled.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.providerlookup.ProviderActions;
import app.providerlookup.ProviderDetailsController;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.ProfileCardBinding;
import app.benefits.PlayerViewHolder;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.claims.Model;
import com.drasalor.myasebp.model.Models.serviceproviders.ProviderRating;
import com.drasalor.myasebp.model.Models.serviceproviders.ServiceProviderLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ServiceProviderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Holds the header marker at index 0, followed by one wrapped entry per location.
	 */
	private List<Model> locations;
	/**
	 * Read each time a location card is bound, so a change only affects cards when they are bound
	 * again.
	 */
	private boolean ratingsLoaded = false;
	private final ProviderActions callbacks;
	private final String headerText;
	
	public ServiceProviderAdapter2(List<ServiceProviderLocation> locations,  ProviderActions callback, String title) {
		buildItems(locations);
		this.callbacks = callback;
		this.headerText = title;
	}

	// The header row comes first, followed by one item per location
	private void buildItems(List<ServiceProviderLocation> locs) {
		ArrayList<Model> list = new ArrayList<>();
		// The marker is created with false, so the header's progress bar is hidden when the header
		// binds.
		list.add(new EmptyMarkerModel(false));
		for (ServiceProviderLocation loc : locs) {
			list.add(new LocationItem(loc));
		}
		this.locations = list;
	}

	public void setRatingsLoaded(boolean ratingsLoaded) {
		this.ratingsLoaded = ratingsLoaded;
	}

	// Change labels, interactions
	private void bindLocation(app.benefits.PlayerViewHolder holder, int position) {

		ProfileCardBinding binding = holder.getBinding();

		ServiceProviderLocation location = LocationItem.unwrap((LocationItem) locations.get(position));

		
		if (!ratingsLoaded) {
			// Until ratings are loaded, throttled taps on the card request them
			Disposable subscription = RxView.clicks(binding.layoutBody)
				.throttleFirst(750, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(click -> onRatingRequested(location, click));

			// The address and phone rows stay hidden until ratings are loaded. Keeping the
			// subscription in the holder lets onViewRecycled dispose it.
			binding.titleText.setVisibility(View.GONE);
			binding.textD.setVisibility(View.GONE);

			holder.setSubscription(subscription);
			holder.hidePlayer();

		} else {

			binding.titleText.setText(location.getAddress());
			binding.titleText.setOnClickListener(v -> onAddressClicked(location, v));

			if (!TextUtils.isEmpty(location.getPhoneNumber())) {
				binding.textD.setVisibility(View.VISIBLE);
				binding.textD.setText(location.getPhoneNumber());
				binding.textD.setOnClickListener(v -> onPhoneClicked(location, v));
			} else {
				binding.textD.setVisibility(View.GONE);
			}

			// The controller may be null; in that case no rating view is shown or hidden here.
			ProviderDetailsController detailsController = callbacks.getDetailsController();
			if (detailsController != null) {
				detailsController.showRating(location.getProviderRatingResponse());
				if (detailsController.isRatingVisible()) {
					// The result of attachPlayer becomes the controller's rating listener before
					// the loading state is shown.
					detailsController.setRatingListener(holder.attachPlayer(detailsController));
					detailsController.showLoadingState();
				} else {
					holder.hidePlayer();
				}
			}
		}

		// When a practitioner name exists, it becomes the main line and the location name moves to
		// the secondary line. Otherwise the location name is the main line and the secondary line
		// is hidden.
		if(!TextUtils.isEmpty(location.getProvider().getPractitionerName())) {
			binding.textB.setText(location.getProvider().getPractitionerName());
			binding.textA.setVisibility(View.VISIBLE);
			binding.textA.setText(location.getName());
		} else {
			binding.textB.setText(location.getName());
			binding.textA.setVisibility(View.GONE);
		}

		// Ineligibility is checked before direct billing, so an ineligible provider shows the red
		// warning even if it also has direct billing.
		if (location.getProvider().isIneligible()) {
			binding.layoutTop.setVisibility(View.VISIBLE);

			int ineligibleColor = ContextCompat.getColor(binding.layoutTop.getContext(), R.color.red);

			binding.textSub.setText(R.string.direct_billing_ineligible_title);
			binding.textSub.setTextColor(ineligibleColor);
			binding.iconView.setImageResource(R.drawable.ic_error_outline_24px);
			binding.iconView.setColorFilter(ineligibleColor);

			binding.textTop.setVisibility(View.VISIBLE);
			binding.textTop.setText(R.string.direct_billing_ineligible_description);
			binding.textTop.setTextColor(ineligibleColor);

		} else if (location.getProvider().hasDirectBilling()) {
			binding.layoutTop.setVisibility(View.VISIBLE);

			int directBillingColor = ContextCompat.getColor(binding.layoutTop.getContext(), R.color.green_light_07bf);

			binding.textSub.setText(R.string.direct_billing_eligible);
			binding.textSub.setTextColor(directBillingColor);
			binding.iconView.setImageResource(R.drawable.nav_icon_hospital);
			binding.iconView.setColorFilter(directBillingColor);
		} else {
			binding.layoutTop.setVisibility(View.GONE);
		}

		ProviderRating rating = location.getProvider().getProviderRating();

		// The negative and positive counts appear only when the rating says to show them;
		// getProviderRating must not return null.
		if (rating.shouldShowProviderRating()) {
			binding.layoutFooter.setVisibility(View.VISIBLE);
			binding.textC.setText(String.valueOf(rating.getNegativeCount()));
			binding.textE.setText(String.valueOf(rating.getPositiveCount()));
		} else {
			binding.layoutFooter.setVisibility(View.GONE);
		}
	}

	private void bindHeader(ExpandableHolder holder, int position) {
		EmptyMarkerModel model = (EmptyMarkerModel) this.locations.get(position);
		PlayerControlsBinding binding = (PlayerControlsBinding) holder.getBinding();
		binding.titleText.setText(headerText);

		// A subscription is created only when the holder has none, so rebinding the same header
		// does not add a second click stream. Each stream passes the first tap and drops further
		// taps for 500 ms.
		if (holder.getFirstSubscription() == null)
			holder.setFirstSubscription(RxView.clicks(binding.previousButton)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(click -> this.onHeaderFirstAction(click)));

		if (holder.getSecondSubscription() == null)
			holder.setSecondSubscription(RxView.clicks(binding.nextButton)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(click -> this.onHeaderSecondAction(click)));

		binding.nextButton.setVisibility(View.VISIBLE);

		// The marker's empty flag decides whether the header shows or hides its progress bar.
		if (model.empty) {
			((PlayerControlsBinding) holder.getBinding()).progressBar.show();
		} else {
			((PlayerControlsBinding) holder.getBinding()).progressBar.hide();
		}


	}

	/**
	 * Unit is the click event emitted by RxView; only the location id is passed on.
	 */
	private void onRatingRequested(ServiceProviderLocation location, Unit v) throws Throwable {
		this.callbacks.onRatingRequested(location.getId());
	}

	private void onAddressClicked(ServiceProviderLocation location, View v) {
		this.callbacks.onAddressClicked(location.getId());
	}

	private void onPhoneClicked(ServiceProviderLocation location, View v) {
		this.callbacks.onPhoneClicked(location.getId());
	}

	private void onHeaderFirstAction(Unit v) throws Throwable {
		this.callbacks.onBackPressed();
	}

	private void onHeaderSecondAction(Unit v) throws Throwable {
		this.callbacks.showDisclaimer();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		// -1 is the header. Every other type, including Integer.MAX_VALUE, gets a profile card
		// holder.
		if (viewType == -1) {
			PlayerControlsBinding headerBinding = PlayerControlsBinding.inflate(LayoutInflater.from(context), parent, false);
			return new ExpandableHolder(headerBinding);
		} else {
			ProfileCardBinding cardBinding = ProfileCardBinding.inflate(LayoutInflater.from(context), parent, false);
			return new PlayerViewHolder(cardBinding);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		// Items typed Integer.MAX_VALUE receive a card holder but no bind.
		if(viewType == -1) {
			bindHeader((ExpandableHolder) holder, position);
		} else if (viewType == 1) {
			bindLocation((PlayerViewHolder) holder, position);
		}
	}

	@Override
	public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
		// Disposes the click subscriptions owned by the holders so that recycled views stop
		// sending callbacks for their old rows. Other holder types go to the default handling.
		if (holder instanceof PlayerViewHolder) {
			((PlayerViewHolder) holder).disposeSubscription();
		} else if (holder instanceof ExpandableHolder) {
			((ExpandableHolder) holder).disposeSubscriptions();
		} else {
			super.onViewRecycled(holder);
		}
	}
	
	@Override
	public int getItemCount() {
		return locations.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The header marker gives -1, a LocationItem gives 1, and any other Model gives
		// Integer.MAX_VALUE.
		return ((this.locations.get(position) instanceof EmptyMarkerModel)?(-1):
		    ((this.locations.get(position) instanceof LocationItem)?(1):
		    Integer.MAX_VALUE
	    ));
	}
	
	
	/**
	 * Wraps a location so it can sit in the Model list beside the header marker. bindLocation
	 * reads it back through the static unwrap method.
	 */
	public static class LocationItem implements Model  {

		private final ServiceProviderLocation location;

		public LocationItem(@NonNull ServiceProviderLocation location) {
			this.location = location;
		}

		static ServiceProviderLocation unwrap(LocationItem item) {
			return item.location;
		}

	}
}
