/*
 * Fills the presenter of a StaticsBossFragment using StatisticsBossFragmentModule. The module is
 * set on Builder, checked for null in the setter and for absence in build(), then stored in the
 * component by initialize. Every in(fragment) call passes the fragment to
 * injectStaticsBossFragment, which requests a value from the module's factory proxy and sets it
 * through the fragment's members injector.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.StatisticsBossFragmentModule;
import com.obbetro.znwg.module.fragment.StatisticsBossFragmentModule_ProvideStatisticsBossFragmentPresenterFactory;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStatisticsBossFragmentComponent implements StatisticsBossFragmentComponent {
  private StatisticsBossFragmentModule statisticsBossFragmentModule;

  private DaggerStatisticsBossFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.statisticsBossFragmentModule = builder.statisticsBossFragmentModule;
  }

  @Override
  public void in(StaticsBossFragment fragment) {
    // The fragment is modified in place, so the helper's return value is not needed here.
    injectStaticsBossFragment(fragment);
  }

  private StaticsBossFragment injectStaticsBossFragment(StaticsBossFragment instance) {
    // The field is set through injectBossFragmentPresenter; the value comes fresh from
    // proxyProvideStatisticsBossFragmentPresenter on every call, since nothing is cached here.
    StaticsBossFragment_MembersInjector.injectBossFragmentPresenter(
        instance,
        StatisticsBossFragmentModule_ProvideStatisticsBossFragmentPresenterFactory
            .proxyProvideStatisticsBossFragmentPresenter(statisticsBossFragmentModule));
    return instance;
  }

  public static final class Builder {
    private StatisticsBossFragmentModule statisticsBossFragmentModule;

    private Builder() {}

    public StatisticsBossFragmentComponent build() {
      // A builder without a module cannot yield a component; the exception names
      // StatisticsBossFragmentModule.
      if (statisticsBossFragmentModule == null) {
        throw new IllegalStateException(
            StatisticsBossFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatisticsBossFragmentComponent(this);
    }

    public Builder statisticsBossFragmentModule(
        StatisticsBossFragmentModule statisticsBossFragmentModule) {
      // Null is refused at once, so the check in build() only catches a skipped setter.
      this.statisticsBossFragmentModule = Preconditions.checkNotNull(statisticsBossFragmentModule);
      return this;
    }
  }
}
