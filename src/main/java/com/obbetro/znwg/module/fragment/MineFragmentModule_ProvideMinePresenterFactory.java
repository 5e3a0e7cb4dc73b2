/*
 * Supplies MineFragmentPresenter to the injector by calling
 * MineFragmentModule.provideMinePresenter, either through a factory built by create() or through
 * the static proxy on a module passed in.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.MineFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module on each get(). Nothing is cached, so every call returns a new presenter.
 */
public final class MineFragmentModule_ProvideMinePresenterFactory implements Factory<MineFragmentPresenter> {
 /**
  * Set once at construction; each presenter from get() wraps this module's MineFragment.
  */
 private final MineFragmentModule module;

 public MineFragmentModule_ProvideMinePresenterFactory(MineFragmentModule module) {  
  this.module = module;
 }

 @Override 
 public MineFragmentPresenter get() {  
  // A null result throws NullPointerException with this message; the shown module returns a new
  // object, so it cannot fire.
  return Preconditions.checkNotNull(
    module.provideMinePresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static MineFragmentModule_ProvideMinePresenterFactory create(MineFragmentModule module) {  
  return new MineFragmentModule_ProvideMinePresenterFactory(module);
 }

 /** Proxies {@link MineFragmentModule#provideMinePresenter()}. */
 public static MineFragmentPresenter proxyProvideMinePresenter(MineFragmentModule instance) {  
  // Same null check as get(), with no factory needed.
  return Preconditions.checkNotNull(
    instance.provideMinePresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
