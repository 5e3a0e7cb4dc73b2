/*
 * Connects RepairToDispatchFragment to a presenter obtained from RepairToDispatchModule. The
 * nested Builder is the only way to create the component, and it demands the module before build()
 * succeeds. Each in(fragment) call runs injectRepairToDispatchFragment, which asks the stored
 * module's factory proxy for a value and hands it to the fragment's members injector.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.RepairToDispatchModule;
import com.obbetro.znwg.module.fragment.RepairToDispatchModule_ProvideRepairToDispatchFragmentPresenterFactory;
import com.obbetro.znwg.ui.fragment.RepairToDispatchFragment;
import com.obbetro.znwg.ui.fragment.RepairToDispatchFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRepairToDispatchComponent implements RepairToDispatchComponent {
  private RepairToDispatchModule repairToDispatchModule;

  private DaggerRepairToDispatchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The builder's module reference is copied once; the component keeps no link to the builder
    // itself.
    this.repairToDispatchModule = builder.repairToDispatchModule;
  }

  @Override
  public void in(RepairToDispatchFragment fragment) {
    injectRepairToDispatchFragment(fragment);
  }

  private RepairToDispatchFragment injectRepairToDispatchFragment(RepairToDispatchFragment instance) {
    // Sets the fragment's presenter via RepairToDispatchFragment_MembersInjector.injectPresenter,
    // using whatever the module's provider method returns for this call.
    RepairToDispatchFragment_MembersInjector.injectPresenter(
        instance,
        RepairToDispatchModule_ProvideRepairToDispatchFragmentPresenterFactory
            .proxyProvideRepairToDispatchFragmentPresenter(repairToDispatchModule));
    return instance;
  }

  public static final class Builder {
    private RepairToDispatchModule repairToDispatchModule;

    private Builder() {}

    public RepairToDispatchComponent build() {
      // Fails with IllegalStateException when the module setter was skipped.
      if (repairToDispatchModule == null) {
        throw new IllegalStateException(
            RepairToDispatchModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRepairToDispatchComponent(this);
    }

    public Builder repairToDispatchModule(RepairToDispatchModule repairToDispatchModule) {
      // Rejects null immediately and returns the builder so calls can be chained.
      this.repairToDispatchModule = Preconditions.checkNotNull(repairToDispatchModule);
      return this;
    }
  }
}
