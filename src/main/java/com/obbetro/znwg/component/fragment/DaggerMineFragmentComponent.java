/*
 * Lets a MineFragment receive its presenter from a MineFragmentModule supplied through the nested
 * Builder. build() requires the module, and every in(fragment) call routes through
 * injectMineFragment, which reads the stored module.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.MineFragmentModule;
import com.obbetro.znwg.module.fragment.MineFragmentModule_ProvideMinePresenterFactory;
import com.obbetro.znwg.ui.fragment.MineFragment;
import com.obbetro.znwg.ui.fragment.MineFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMineFragmentComponent implements MineFragmentComponent {
  private MineFragmentModule mineFragmentModule;

  private DaggerMineFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.mineFragmentModule = builder.mineFragmentModule;
  }

  @Override
  public void in(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // The provided value goes straight into the fragment via MineFragment_MembersInjector; nothing
    // is kept in the component.
    MineFragment_MembersInjector.injectMineFragmentPresenter(
        instance,
        MineFragmentModule_ProvideMinePresenterFactory.proxyProvideMinePresenter(mineFragmentModule));
    return instance;
  }

  public static final class Builder {
    private MineFragmentModule mineFragmentModule;

    private Builder() {}

    public MineFragmentComponent build() {
      // The module is mandatory, so a builder without it cannot produce a component.
      if (mineFragmentModule == null) {
        throw new IllegalStateException(MineFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineFragmentComponent(this);
    }

    public Builder mineFragmentModule(MineFragmentModule mineFragmentModule) {
      // A builder may call build() repeatedly; each resulting component then shares this same
      // module instance.
      this.mineFragmentModule = Preconditions.checkNotNull(mineFragmentModule);
      return this;
    }
  }
}
