// Replacement for the jsf-comp Client Validators library's script: the checks its validator components
// are called with. Each check shows (or hides) the validator's message element and returns whether the
// field passed; with highlight the field's background marks the failure.
function cvField(id) { return document.getElementById(id); }
function cvValue(id) { var f = cvField(id); return f == null || f.value == null ? "" : f.value; }
function resetFieldColor(fieldId) { var f = cvField(fieldId); if (f != null) { f.style.backgroundColor = ""; } }
function hideValidationDiv(validatorId, display) {
    var m = cvField(validatorId);
    if (m != null) { if (display == "dynamic") { m.style.display = "none"; } else { m.style.visibility = "hidden"; } }
}
function showValidationError(fieldId, validatorId, highlight, display) {
    var m = cvField(validatorId), f = cvField(fieldId);
    if (m != null) { if (display == "dynamic") { m.style.display = "block"; } else { m.style.visibility = "visible"; } }
    if (highlight && f != null) { f.style.backgroundColor = "#ffd0d0"; }
    return false;
}
function cvResult(ok, fieldId, validatorId, highlight, display) {
    if (ok) { hideValidationDiv(validatorId, display); return true; }
    return showValidationError(fieldId, validatorId, highlight, display);
}
function validateRequiredField(fieldId, validatorId, highlight, display) {
    return cvResult(cvValue(fieldId).replace(/^\s+|\s+$/g, "") != "", fieldId, validatorId, highlight, display);
}
function validateRangeField(fieldId, validatorId, min, max, highlight, display) {
    var v = cvValue(fieldId);
    var n = Number(v);
    return cvResult(v == "" || (!isNaN(n) && (min == null || n >= min) && (max == null || n <= max)), fieldId, validatorId, highlight, display);
}
function validateCompareFields(fieldId, compareId, validatorId, operator, highlight, display) {
    var a = cvValue(fieldId), b = cvValue(compareId), ok;
    switch (operator) {
        case "notequal": ok = a != b; break;
        case "greater": ok = a > b; break;
        case "greaterequal": ok = a >= b; break;
        case "less": ok = a < b; break;
        case "lessequal": ok = a <= b; break;
        default: ok = a == b;
    }
    return cvResult(ok, fieldId, validatorId, highlight, display);
}
function validateRegExp(fieldId, validatorId, pattern, highlight, display) {
    var v = cvValue(fieldId);
    return cvResult(v == "" || new RegExp(pattern).test(v), fieldId, validatorId, highlight, display);
}
function validateLengthInterval(fieldId, validatorId, min, max, highlight, display) {
    var l = cvValue(fieldId).length;
    return cvResult((min == null || l >= min) && (max == null || l <= max), fieldId, validatorId, highlight, display);
}
function validateLengthExactly(fieldId, validatorId, length, highlight, display) {
    return cvResult(cvValue(fieldId).length == length, fieldId, validatorId, highlight, display);
}
