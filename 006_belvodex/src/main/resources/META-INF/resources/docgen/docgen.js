// Client-side checks and helpers of the manual docgen screen (the docgen template and delivery tags).
// Fields are named by their component ids ("_field__name"); the element is the one whose id ends with it.
function dgField(id) {
    var f = document.getElementById(id);
    if (f != null) { return f; }
    var all = document.querySelectorAll("[id$='" + id + "']");
    return all.length > 0 ? all[0] : null;
}
function dgValue(id) { var f = dgField(id); return f == null || f.value == null ? "" : f.value.replace(/^\s+|\s+$/g, ""); }
function dgNumber(text) { return Number(String(text).replace(/[,\s]/g, "")); }

function validateRequiredFieldSelectMany(fieldId, tagName) {
    var f = dgField(fieldId);
    if (f == null) { return true; }
    var inputs = f.getElementsByTagName(tagName);
    for (var i = 0; i < inputs.length; i++) {
        if (inputs[i].checked || inputs[i].selected) { return true; }
    }
    return false;
}
function validateRequiredFieldSelectOneRadio(fieldId) { return validateRequiredFieldSelectMany(fieldId, "input"); }
function validateRequiredFieldRichText(fieldId) {
    var f = dgField(fieldId);
    var text = f == null ? "" : (f.value != null ? f.value : f.textContent);
    return text.replace(/<[^>]*>/g, "").replace(/&nbsp;/g, " ").replace(/^\s+|\s+$/g, "") != "";
}

function dgInRange(n, min, max) { return !isNaN(n) && (min == null || n >= min) && (max == null || n <= max); }
function validateDoubleRangeField(fieldId, min, max) { var v = dgValue(fieldId); return v == "" || dgInRange(dgNumber(v), min, max); }
function validateMoneyRangeField(fieldId, min, max) { return validateDoubleRangeField(fieldId, min, max); }

// Dates in the pattern's order of d, M and y, e.g. "MM/dd/yyyy".
function dgParseDate(text, pattern) {
    var parts = String(text).split(/[^0-9]+/), order = pattern.replace(/[^dMy]/g, "").replace(/(.)\1+/g, "$1");
    if (parts.length != 3 || order.length != 3) { return null; }
    var d, m, y;
    for (var i = 0; i < 3; i++) {
        var n = parseInt(parts[i], 10);
        if (order.charAt(i) == "d") { d = n; } else if (order.charAt(i) == "M") { m = n; } else { y = n; }
    }
    var date = new Date(y, m - 1, d);
    return date.getFullYear() == y && date.getMonth() == m - 1 && date.getDate() == d ? date : null;
}
function isDateField(fieldId, pattern) { var v = dgValue(fieldId); return v == "" || dgParseDate(v, pattern) != null; }
function validateDateRangeField(fieldId, minDateText, maxDateText, pattern) {
    var v = dgValue(fieldId + "InputDate") || dgValue(fieldId);
    if (v == "") { return true; }
    var date = dgParseDate(v, pattern), min = dgParseDate(minDateText, pattern), max = dgParseDate(maxDateText, pattern);
    return date != null && (min == null || date >= min) && (max == null || date <= max);
}

function isEmailField(fieldId) { var v = dgValue(fieldId); return v == "" || /^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(v); }
function isIntegerField(fieldId) { var v = dgValue(fieldId); return v == "" || /^[-+]?[0-9]+$/.test(v); }
function isNumberField(fieldId) { var v = dgValue(fieldId); return v == "" || !isNaN(dgNumber(v)); }

function dgKey(event) { return event.which != null ? event.which : event.keyCode; }
function isBackspaceKeyPress(event) { return dgKey(event) != 8 || event.target.value != ""; }
function isIntegerKeyPress(event, field) { var k = dgKey(event); return k < 32 || (k >= 48 && k <= 57) || k == 45; }
function isNumberKeyPress(event, field) { var k = dgKey(event); return isIntegerKeyPress(event, field) || k == 46 || k == 44; }
function formatMoney(value) {
    var n = dgNumber(value);
    return value == "" || isNaN(n) ? value : n.toFixed(2).replace(/\B(?=(\d{3})+(?!\d))/g, ",");
}

// Shows the fields of a delivery channel when its radio says "true".
function setDeliveryFieldsVisibility(radio, channelCd) {
    var on = radio.value == "true" || (radio.querySelector && radio.querySelector("input[value='true']:checked") != null);
    if (typeof docgenDeliveryChannels != "undefined") { docgenDeliveryChannels[channelCd] = on; }
    var panel = dgField("delivery_" + channelCd + "_fieldsPanel");
    if (panel != null) { panel.style.display = on ? "" : "none"; }
}

var EXIGEN_IPB = EXIGEN_IPB || {};
EXIGEN_IPB.SubmitController = EXIGEN_IPB.SubmitController || {
    lockScreen: function() { document.body.style.cursor = "wait"; },
    unlockScreen: function() { document.body.style.cursor = ""; }
};
