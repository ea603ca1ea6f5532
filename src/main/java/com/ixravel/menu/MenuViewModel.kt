package com.ixravel.menu

import androidx.lifecycle.ViewModel

/** The menu screen's view model, which the app's Koin module provides. */
class MenuViewModel : ViewModel()
