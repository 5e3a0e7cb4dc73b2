/*
 * Declares a component over HomeFragmentModule whose single in method injects a HomeFragment's
 * members.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.HomeFragmentModule;
import com.obbetro.znwg.ui.fragment.HomeFragment;

import dagger.Component;

@Component(modules = HomeFragmentModule.class)
public interface HomeFragmentComponent {
   void in(HomeFragment fragment);
}
