/*
 * Declares the injection entry point that fills a FinanceFragment using bindings from
 * FinancePayFragmentModule.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.FinancePayFragmentModule;
import com.obbetro.znwg.ui.fragment.FinanceFragment;

import dagger.Component;

@Component(modules = FinancePayFragmentModule.class)
public interface FinancePayFragmentComponent {
   void in(FinanceFragment fragment);
}
