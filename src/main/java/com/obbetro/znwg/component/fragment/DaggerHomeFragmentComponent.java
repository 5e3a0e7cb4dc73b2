package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.HomeFragmentModule;
import com.obbetro.znwg.module.fragment.HomeFragmentModule_ProvideHomeFragmentPresenterFactory;
import com.obbetro.znwg.ui.fragment.HomeFragment;
import com.obbetro.znwg.ui.fragment.HomeFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Each in() call asks the stored HomeFragmentModule for a presenter. This class keeps no cached
 * instance.
 */
public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private HomeFragmentModule homeFragmentModule;

  private DaggerHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module reference is fixed once the component is built.
    this.homeFragmentModule = builder.homeFragmentModule;
  }

  @Override
  public void in(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // The fragment's presenter field is set only here, so in() must run before the presenter is
    // used.
    HomeFragment_MembersInjector.injectHomeFragmentPresenter(
        instance,
        HomeFragmentModule_ProvideHomeFragmentPresenterFactory
            .proxyProvideHomeFragmentPresenter(homeFragmentModule));
    return instance;
  }

  public static final class Builder {
    private HomeFragmentModule homeFragmentModule;

    private Builder() {}

    public HomeFragmentComponent build() {
      // build() requires homeFragmentModule() to have been called first.
      if (homeFragmentModule == null) {
        throw new IllegalStateException(HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModule) {
      // A null module throws NullPointerException at this point.
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }
  }
}
