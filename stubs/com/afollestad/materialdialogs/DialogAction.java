// Stand-in for material-dialogs' DialogAction (com.afollestad.materialdialogs, 0.9.x): which
// button of a MaterialDialog was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
