/*
 * Declares a component over MineFragmentModule whose in method injects the members of a
 * MineFragment.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.MineFragmentModule;
import com.obbetro.znwg.ui.fragment.MineFragment;

import dagger.Component;

@Component(modules = MineFragmentModule.class)
public interface MineFragmentComponent {
   void in(MineFragment fragment);
}
