// Stand-in for the launcher script of the outside spell-check product (RapidSpellWeb), which the program's input
// text (InputText, InputTextRenderer) and rich text area (IPBRichText) call. init(popupUrl) takes the address of the
// product's check popup, which is not part of this program; checkSpelling(interactive, ids) turns the browser's own
// spell check on for the fields of the ids, so it marks their misspelt words, and (interactive) puts the caret into
// the first of them.
var RapidSpellCheckWeb = {
    popupUrl: null,
    init: function (popupUrl) {
        RapidSpellCheckWeb.popupUrl = popupUrl;
    },
    checkSpelling: function (interactive, ids) {
        for (var i = ids.length - 1; i >= 0; i--) {
            var field = document.getElementById(ids[i]);
            if (field != null) {
                field.spellcheck = true;
                if (interactive) {
                    field.focus();
                }
            }
        }
    }
};
