@file:JvmName("a_2")

package androidx.compose.foundation.selection

import K0.o_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

// SelectableKt.

/** Modifier.selectable(selected, interactionSource, indication = null, onClick). */
@JvmName("a") fun selectableNoIndication(selected: Boolean, interactionSource: MutableInteractionSource?, onClick: Function0<*>): o_2 =
    o_2.wrap(Modifier.selectable(selected, interactionSource, null) { onClick.invoke() })
