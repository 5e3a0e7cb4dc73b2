/*
 * Injects the presenter of a StatisticsRepairNavFragment from a StatisticsRepairNavModule. The
 * builder holds the module until build(), which refuses to proceed without it and passes the
 * builder to the private constructor; initialize then copies the module into the component. Calls
 * to in(fragment) go through injectStatisticsRepairNavFragment, which asks the module's factory
 * proxy for a presenter on each call.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.StatisticsRepairNavModule;
import com.obbetro.znwg.module.fragment.StatisticsRepairNavModule_ProvideStatisticsRepairNavFragmentPresenterFactory;
import com.obbetro.znwg.ui.fragment.StatisticsRepairNavFragment;
import com.obbetro.znwg.ui.fragment.StatisticsRepairNavFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStatisticsRepairNavComponent implements StatisticsRepairNavComponent {
  private StatisticsRepairNavModule statisticsRepairNavModule;

  private DaggerStatisticsRepairNavComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.statisticsRepairNavModule = builder.statisticsRepairNavModule;
  }

  @Override
  public void in(StatisticsRepairNavFragment fragment) {
    // The fragment is changed in place, so the helper's return value is ignored.
    injectStatisticsRepairNavFragment(fragment);
  }

  private StatisticsRepairNavFragment injectStatisticsRepairNavFragment(
      StatisticsRepairNavFragment instance) {
    // StatisticsRepairNavFragment_MembersInjector.injectPresenter sets the value returned by
    // proxyProvideStatisticsRepairNavFragmentPresenter; this class stores no presenter of its own.
    StatisticsRepairNavFragment_MembersInjector.injectPresenter(
        instance,
        StatisticsRepairNavModule_ProvideStatisticsRepairNavFragmentPresenterFactory
            .proxyProvideStatisticsRepairNavFragmentPresenter(statisticsRepairNavModule));
    return instance;
  }

  public static final class Builder {
    private StatisticsRepairNavModule statisticsRepairNavModule;

    private Builder() {}

    public StatisticsRepairNavComponent build() {
      // Throws IllegalStateException naming the module class when the setter was never called.
      if (statisticsRepairNavModule == null) {
        throw new IllegalStateException(
            StatisticsRepairNavModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatisticsRepairNavComponent(this);
    }

    public Builder statisticsRepairNavModule(
        StatisticsRepairNavModule statisticsRepairNavModule) {
      // Null is rejected at once, so an unset module is the only way build() can see null.
      this.statisticsRepairNavModule = Preconditions.checkNotNull(statisticsRepairNavModule);
      return this;
    }
  }
}
