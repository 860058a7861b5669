@file:JvmName("SaveableStateKt")

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable

/** rememberSaveable(inputs, saver, init) with no explicit key; a null saver means autoSaver(). */
@Composable
fun rememberSaveableState(inputs: Array<Any?>, saver: Saver<Any, out Any>? = null, init: () -> Any): Any =
    rememberSaveable(*inputs, saver = saver ?: autoSaver(), init = init)
