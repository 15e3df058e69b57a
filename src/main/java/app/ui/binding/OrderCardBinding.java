/*
 * Binds the order_card layout, a CardView root with header and body layouts, four text views, an
 * action button, three panels and a nested summary section. bind resolves each child by ID in
 * declaration order. For summary_panel it finds the included view, hands it to
 * SectionHeaderBinding.bind and stores the resulting nested binding instead of the raw view. A
 * missing ID at this level stops the chain with a NullPointerException naming it; inflate only
 * creates the tree before delegating to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class OrderCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  /**
   * Holds the binding object built from the summary_panel view, not that view itself.
   */
  @NonNull
  public final SectionHeaderBinding summaryPanel;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final LinearLayout panelA;

  @NonNull
  public final LinearLayout panelB;

  @NonNull
  public final LinearLayout panelC;

  private OrderCardBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutHeader,
      @NonNull TextView textHeader, @NonNull ConstraintLayout layoutBody, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textC, @NonNull TextView textD,
      @NonNull SectionHeaderBinding summaryPanel, @NonNull MaterialButton buttonAction,
      @NonNull LinearLayout panelA, @NonNull LinearLayout panelB, @NonNull LinearLayout panelC) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.textHeader = textHeader;
    this.layoutBody = layoutBody;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.summaryPanel = summaryPanel;
    this.buttonAction = buttonAction;
    this.panelA = panelA;
    this.panelB = panelB;
    this.panelC = panelC;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers always pass parent and attachToParent. A
   * true attachToParent needs a non-null parent for the addView call.
   */
  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.layout_body;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.order_text_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.order_text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.order_text_c;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.order_text_d;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.summary_panel;
      // Looked up as a plain View, since only the nested bind below needs its concrete type.
      View summaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (summaryPanel == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind surfaces
      // before button_action and the panels are checked.
      SectionHeaderBinding binding_summaryPanel = SectionHeaderBinding.bind(summaryPanel);

      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // panel_a, panel_b and panel_c are searched last. If panel_b is absent, id holds panel_b
      // when the block is left, and the message names it.
      id = R.id.panel_a;
      LinearLayout panelA = ViewBindings.findChildViewById(rootView, id);
      if (panelA == null) {
        break missingId;
      }

      id = R.id.panel_b;
      LinearLayout panelB = ViewBindings.findChildViewById(rootView, id);
      if (panelB == null) {
        break missingId;
      }

      id = R.id.panel_c;
      LinearLayout panelC = ViewBindings.findChildViewById(rootView, id);
      if (panelC == null) {
        break missingId;
      }

      // Passes binding_summaryPanel, not the raw summaryPanel view, to match the
      // SectionHeaderBinding field type.
      return new OrderCardBinding((CardView) rootView, layoutHeader, textHeader, layoutBody, textA,
          textB, textC, textD, binding_summaryPanel, buttonAction, panelA, panelB, panelC);
    }
    // id keeps only the last ID assigned, which is why each step writes it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
