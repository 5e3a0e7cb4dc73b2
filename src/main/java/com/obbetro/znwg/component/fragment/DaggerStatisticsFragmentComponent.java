/*
 * Gives a StatisticsFragment its presenter from a StatisticsFragmentModule. Creation goes
 * builder(), statisticsFragmentModule(module), build(); afterwards in(fragment) can be called for
 * any number of fragments, and each call consults the same stored module.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.StatisticsFragmentModule;
import com.obbetro.znwg.module.fragment.StatisticsFragmentModule_ProvideStatisticsFragmentPresenterFactory;
import com.obbetro.znwg.ui.fragment.StatisticsFragment;
import com.obbetro.znwg.ui.fragment.StatisticsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStatisticsFragmentComponent implements StatisticsFragmentComponent {
  private StatisticsFragmentModule statisticsFragmentModule;

  private DaggerStatisticsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Copying the module here ties the component to the instance the builder held at build time.
    this.statisticsFragmentModule = builder.statisticsFragmentModule;
  }

  @Override
  public void in(StatisticsFragment fragment) {
    injectStatisticsFragment(fragment);
  }

  private StatisticsFragment injectStatisticsFragment(StatisticsFragment instance) {
    // injectStatisticsFragmentPresenter writes the module's provided value into the fragment; the
    // proxy is called once per injection.
    StatisticsFragment_MembersInjector.injectStatisticsFragmentPresenter(
        instance,
        StatisticsFragmentModule_ProvideStatisticsFragmentPresenterFactory
            .proxyProvideStatisticsFragmentPresenter(statisticsFragmentModule));
    return instance;
  }

  public static final class Builder {
    private StatisticsFragmentModule statisticsFragmentModule;

    private Builder() {}

    public StatisticsFragmentComponent build() {
      // Missing module means an IllegalStateException here, not a null passed into the factory
      // later.
      if (statisticsFragmentModule == null) {
        throw new IllegalStateException(
            StatisticsFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatisticsFragmentComponent(this);
    }

    public Builder statisticsFragmentModule(StatisticsFragmentModule statisticsFragmentModule) {
      // checkNotNull throws for null; the builder is returned so setter and build() can be
      // chained.
      this.statisticsFragmentModule = Preconditions.checkNotNull(statisticsFragmentModule);
      return this;
    }
  }
}
