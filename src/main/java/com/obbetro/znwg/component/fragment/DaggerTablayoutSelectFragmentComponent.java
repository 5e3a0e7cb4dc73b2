/*
 * Provides a TabLayoutSelectFragment with its presenter taken from a
 * TablayoutSelectFragmentModule. Note the casing: the module and component use Tablayout while the
 * fragment uses TabLayout, and the imports must match each exactly. The nested Builder must
 * receive the module before build(); afterwards each in(fragment) call routes through
 * injectTabLayoutSelectFragment, which calls the module's factory proxy and sets the result on the
 * fragment.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.TablayoutSelectFragmentModule;
import com.obbetro.znwg.module.fragment.TablayoutSelectFragmentModule_ProvideTablayoutSelectPresenterFactory;
import com.obbetro.znwg.ui.fragment.TabLayoutSelectFragment;
import com.obbetro.znwg.ui.fragment.TabLayoutSelectFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTablayoutSelectFragmentComponent implements
        TablayoutSelectFragmentComponent {
  private TablayoutSelectFragmentModule tablayoutSelectFragmentModule;

  private DaggerTablayoutSelectFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module reference is taken from the builder once, at construction time.
    this.tablayoutSelectFragmentModule = builder.tablayoutSelectFragmentModule;
  }

  @Override
  public void in(TabLayoutSelectFragment tabLayoutSelectFragment) {
    injectTabLayoutSelectFragment(tabLayoutSelectFragment);
  }

  private TabLayoutSelectFragment injectTabLayoutSelectFragment(
          TabLayoutSelectFragment instance) {
    // Every injection calls proxyProvideTablayoutSelectPresenter again on the stored module; the
    // component itself caches nothing.
    TabLayoutSelectFragment_MembersInjector.injectPresenter(
            instance,
            TablayoutSelectFragmentModule_ProvideTablayoutSelectPresenterFactory
                    .proxyProvideTablayoutSelectPresenter(tablayoutSelectFragmentModule));
    return instance;
  }

  public static final class Builder {
    private TablayoutSelectFragmentModule tablayoutSelectFragmentModule;

    private Builder() {}

    public TablayoutSelectFragmentComponent build() {
      // Without the module, build() throws IllegalStateException instead of returning a component
      // that would pass null to the factory.
      if (tablayoutSelectFragmentModule == null) {
        throw new IllegalStateException(
                TablayoutSelectFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTablayoutSelectFragmentComponent(this);
    }

    public Builder tablayoutSelectFragmentModule(
            TablayoutSelectFragmentModule tablayoutSelectFragmentModule) {
      // Null is refused here; repeated calls replace the module for later build() calls only.
      this.tablayoutSelectFragmentModule = Preconditions.checkNotNull(tablayoutSelectFragmentModule);
      return this;
    }
  }
}
