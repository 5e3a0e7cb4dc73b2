/*
 * Wires a FinanceFragment to its presenter through FinancePayFragmentModule. The builder collects
 * the module, build() checks that it is present and copies it into the component, and in(fragment)
 * passes the module's provided value to the fragment's members injector. The component keeps no
 * other state.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.FinancePayFragmentModule;
import com.obbetro.znwg.module.fragment.FinancePayFragmentModule_ProvideFinancePayPresenterFactory;
import com.obbetro.znwg.ui.fragment.FinanceFragment;
import com.obbetro.znwg.ui.fragment.FinanceFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFinancePayFragmentComponent implements FinancePayFragmentComponent {
  private FinancePayFragmentModule financePayFragmentModule;

  private DaggerFinancePayFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.financePayFragmentModule = builder.financePayFragmentModule;
  }

  @Override
  public void in(FinanceFragment fragment) {
    // The returned instance from injectFinanceFragment is discarded here, because the fragment is
    // changed in place.
    injectFinanceFragment(fragment);
  }

  private FinanceFragment injectFinanceFragment(FinanceFragment instance) {
    // No scoping happens in this class, so a second in() call runs proxyProvideFinancePayPresenter
    // on the stored module again.
    FinanceFragment_MembersInjector.injectFinancePayFragmentPresenter(
        instance,
        FinancePayFragmentModule_ProvideFinancePayPresenterFactory
            .proxyProvideFinancePayPresenter(financePayFragmentModule));
    return instance;
  }

  public static final class Builder {
    private FinancePayFragmentModule financePayFragmentModule;

    private Builder() {}

    public FinancePayFragmentComponent build() {
      // Fails fast with IllegalStateException when financePayFragmentModule(...) was never called
      // on this builder.
      if (financePayFragmentModule == null) {
        throw new IllegalStateException(
            FinancePayFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFinancePayFragmentComponent(this);
    }

    public Builder financePayFragmentModule(FinancePayFragmentModule financePayFragmentModule) {
      // Passing null throws here, so the field is either unset or non-null.
      this.financePayFragmentModule = Preconditions.checkNotNull(financePayFragmentModule);
      return this;
    }
  }
}
