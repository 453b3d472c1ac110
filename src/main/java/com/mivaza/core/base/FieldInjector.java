package com.mivaza.core.base;

import com.mivaza.core.snackbar.ErrorPresenter;

/**
 * Injects the {@link ErrorPresenter} field of {@link ErrorFragment}.
 */
public final class FieldInjector implements dagger.MembersInjector<ErrorFragment> {
  /**
   * Stores the presenter as given into errorVisualiser, with no check in this method, so a null
   * presenter is stored too.
   */
  public static void injectService(ErrorFragment instance, ErrorPresenter presenter) {
    instance.errorVisualiser = presenter;
  }
}
