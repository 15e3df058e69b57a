/*
 * Saved view state that carries the parent state plus named Bundles in states. writeToParcel
 * writes the entry count, then all keys, then all Bundles in the same index order. The private
 * Parcel constructor reads them back in that order to rebuild the map, so the two must stay in
 * step.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * A {@code Parcelable} saved state which also stores additional {@code Bundle}s by key.
 */
public class ExtendableSavedState extends AbsSavedState {
  /**
   * The plain createFromParcel passes a null class loader. The ClassLoaderCreator variant forwards
   * the one it receives.
   */
  public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
    @Override
    public ExtendableSavedState createFromParcel(Parcel p) {
      return new ExtendableSavedState(p, null);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel p, ClassLoader classLoader) {
      return new ExtendableSavedState(p, classLoader);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
      return new ExtendableSavedState[size];
    }
  };

  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<String, Bundle>();
  }

  private ExtendableSavedState(Parcel p, ClassLoader loader) {
    super(p, loader);
    // This read order must match writeToParcel: count, key array, then Bundle array.
    int len = p.readInt();
    String[] keys = new String[len];
    p.readStringArray(keys);
    Bundle[] statesBundles = new Bundle[len];
    p.readTypedArray(statesBundles, Bundle.CREATOR);
    states = new SimpleArrayMap<String, Bundle>(len);
    for (int i = 0; i < len; i++) {
      states.put(keys[i], statesBundles[i]);
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    int len = states.size();
    out.writeInt(len);
    String[] keys = new String[len];
    Bundle[] statesBundles = new Bundle[len];
    // keyAt and valueAt use the same index, so key i stays paired with Bundle i across the two
    // arrays.
    for (int i = 0; i < len; i++) {
      keys[i] = states.keyAt(i);
      statesBundles[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(statesBundles, 0);
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states=" + states
        + "}";
  }
}
