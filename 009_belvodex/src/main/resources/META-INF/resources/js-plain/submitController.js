// The submit controller of the program's command links (UICommandLink calls cancelLink after the link's own
// onclick): a link clicked while a link's submit is already under way is cancelled, so one page sends one submit.
var EXIGEN_IPB = EXIGEN_IPB || {};
EXIGEN_IPB.SubmitController = EXIGEN_IPB.SubmitController || {};
EXIGEN_IPB.SubmitController.cancelLink = function (link) {
    if (EXIGEN_IPB.SubmitController.linkSubmitting) {
        return true;
    }
    EXIGEN_IPB.SubmitController.linkSubmitting = true;
    return false;
};
// A page shown again from the browser's history is not being submitted.
window.addEventListener("pageshow", function () {
    EXIGEN_IPB.SubmitController.linkSubmitting = false;
});
