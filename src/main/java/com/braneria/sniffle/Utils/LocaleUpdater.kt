/*
 * Sets the language as the process-wide default locale, then builds a new context from a copy of
 * the configuration, so the passed context keeps its old resources and callers must use the
 * returned one.
 */
package com.braneria.sniffle.Utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives a context whose resources use the given language.
 */
object LocaleUpdater {
    fun updateLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
