/*
 * Injects a PublicRepairFragment's presenter from a PublicRepairFragmenttModule. The module
 * reaches the component only through Builder, which refuses null in its setter and refuses an
 * unset module in build(). After construction, in(fragment) is the only path that uses the module,
 * calling the factory proxy for each fragment passed in.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.PublicRepairFragmenttModule;
import com.obbetro.znwg.module.fragment.PublicRepairFragmenttModule_ProvideMyRepairFragmentPresenterFactory;
import com.obbetro.znwg.ui.fragment.PublicRepairFragment;
import com.obbetro.znwg.ui.fragment.PublicRepairFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPublicRepairComponent implements PublicRepairComponent {
  private PublicRepairFragmenttModule publicRepairFragmenttModule;

  private DaggerPublicRepairComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module is read once here, so later calls to the builder's setter do not affect an
    // already built component.
    this.publicRepairFragmenttModule = builder.publicRepairFragmenttModule;
  }

  @Override
  public void in(PublicRepairFragment fragment) {
    injectPublicRepairFragment(fragment);
  }

  private PublicRepairFragment injectPublicRepairFragment(PublicRepairFragment instance) {
    // The presenter comes from proxyProvideMyRepairFragmentPresenter on the stored module and is
    // set by PublicRepairFragment_MembersInjector.injectPresenter.
    PublicRepairFragment_MembersInjector.injectPresenter(
        instance,
        PublicRepairFragmenttModule_ProvideMyRepairFragmentPresenterFactory
            .proxyProvideMyRepairFragmentPresenter(publicRepairFragmenttModule));
    return instance;
  }

  public static final class Builder {
    private PublicRepairFragmenttModule publicRepairFragmenttModule;

    private Builder() {}

    public PublicRepairComponent build() {
      // Throws IllegalStateException when publicRepairFragmenttModule(...) was never called.
      if (publicRepairFragmenttModule == null) {
        throw new IllegalStateException(
            PublicRepairFragmenttModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublicRepairComponent(this);
    }

    public Builder publicRepairFragmenttModule(
        PublicRepairFragmenttModule publicRepairFragmenttModule) {
      // A null argument is rejected here, before build() runs.
      this.publicRepairFragmenttModule = Preconditions.checkNotNull(publicRepairFragmenttModule);
      return this;
    }
  }
}
