/*
 * Supplies a RepairToDealFragment with its presenter, taken from a RepairToDealModule held by the
 * component. Use order is builder(), repairToDealModule(module), build(), then in(fragment) for
 * each fragment instance; the builder enforces that the module is set and non-null.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.RepairToDealModule;
import com.obbetro.znwg.module.fragment.RepairToDealModule_ProvideRepairToDealFragmentPresenterFactory;
import com.obbetro.znwg.ui.fragment.RepairToDealFragment;
import com.obbetro.znwg.ui.fragment.RepairToDealFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRepairToDealComponent implements RepairToDealComponent {
  private RepairToDealModule repairToDealModule;

  private DaggerRepairToDealComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repairToDealModule = builder.repairToDealModule;
  }

  @Override
  public void in(RepairToDealFragment fragment) {
    // Delegates to the private helper, which returns the same fragment it was given.
    injectRepairToDealFragment(fragment);
  }

  private RepairToDealFragment injectRepairToDealFragment(RepairToDealFragment instance) {
    // The factory proxy calls the module's provider method each time; this class adds no caching.
    RepairToDealFragment_MembersInjector.injectPresenter(
        instance,
        RepairToDealModule_ProvideRepairToDealFragmentPresenterFactory
            .proxyProvideRepairToDealFragmentPresenter(repairToDealModule));
    return instance;
  }

  public static final class Builder {
    private RepairToDealModule repairToDealModule;

    private Builder() {}

    public RepairToDealComponent build() {
      // An unset module is reported here as IllegalStateException with the module's canonical
      // class name.
      if (repairToDealModule == null) {
        throw new IllegalStateException(RepairToDealModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRepairToDealComponent(this);
    }

    public Builder repairToDealModule(RepairToDealModule repairToDealModule) {
      // checkNotNull throws on null, so the field only ever holds a real module.
      this.repairToDealModule = Preconditions.checkNotNull(repairToDealModule);
      return this;
    }
  }
}
