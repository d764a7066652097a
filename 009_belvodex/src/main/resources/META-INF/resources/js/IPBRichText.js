// The rich text area (UIRichTextArea): IPBRichText.initById turns the text area into an editor that shows its markup
// as formatted text; what is typed there goes back into the (hidden) text area as markup, which the form submits.
// Options: css (the editor's style class: regular or required), spellcheck (the browser's spell check),
// rapidSpellCheck (a spell-check link, RapidSpellCheckWeb), maxLength (the most characters of markup); iespell is
// Internet Explorer's own and is not used.
var IPBRichText = {
    initById: function (id, richType, contextPath, options) {
        var area = document.getElementById(id);
        var editor = document.createElement("div");
        editor.id = id + "_editor";
        editor.className = "ipb-richtext " + options.css;
        editor.contentEditable = "true";
        editor.spellcheck = options.spellcheck;
        editor.style.cssText = "border: 1px solid #a0a0a0; min-height: 4em; padding: 2px; background: white;";
        editor.innerHTML = area.value;
        var accepted = editor.innerHTML;
        editor.addEventListener("input", function () {
            if (editor.innerHTML.length > options.maxLength) {
                editor.innerHTML = accepted;
            } else {
                accepted = editor.innerHTML;
                area.value = accepted;
            }
        });
        area.style.display = "none";
        area.parentNode.insertBefore(editor, area);
        if (options.rapidSpellCheck) {
            var check = document.createElement("a");
            check.className = "icon icon-spellcheck";
            check.href = "#";
            check.onclick = function () {
                RapidSpellCheckWeb.checkSpelling(true, [editor.id]);
                return false;
            };
            area.parentNode.insertBefore(check, area);
        }
    }
};
