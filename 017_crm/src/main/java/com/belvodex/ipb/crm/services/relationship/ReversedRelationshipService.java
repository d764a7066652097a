package com.belvodex.ipb.crm.services.relationship;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.annotations.SPI;

/**
 * When adding customer related relationship between two customers, relationship role must be also added to the
 * second customer. This relationship is called <i>reverted relationship</i>.
 * <p>
 * This services returns <i>prefilled reversed relationship role</i> which corresponds to the relationship role specified
 * by adding related Customer relationship related to a customer in context. If correspondence role was not found, we
 * can try to search for predefined related customer role. If predefined related customer role is specified, the latter
 * is returned as reversed relationship role. If predefined related customer role won't be found, {@code null} is
 * returned as default, and user will need to specify reversed relationship in UI manually.
 * <p>
 *
 * For instance, let's add relationship in UI:<br/>
 * <tt>
 * {@literal Customer C1 Role is} <b>Attorney</b>
 * {@literal Related Customer C2 Role is} <b>Principal</b>
 * </tt><br/>
 * <p>
 * In response to that action, application should add another relationship:<br/>
 * <tt>
 * {@literal Customer C2 Role is} <b>Principal</b>
 * {@literal Related Customer C1 Role is} <b>Attorney</b>
 * </tt><br/>
 * <p>
 * This kind of relationship is called <i>reverted relationship</i>. For above data the reverted relationship is:<br/>
 * <tt>
 * {@literal Reverted relationship role for} <b>Principal</b>
 * {@literal is} <b>Attorney</b>
 * </tt><br/>
 */
@CanExtend
@CanInvoke
@SPI
public interface ReversedRelationshipService {

    /**
     * Recognize and return the reverted relationship role for the relationship role specified by the user.
     * <p>
     * To illustrate the above task, let's consider the following relationship example: <br/>
     * <tt>
     * {@literal Customer C1 Role is} <b>Attorney</b>
     * {@literal Related Customer C2 Role is} <b>Principal</b>
     * </tt><br/>
     * <p>
     * <ol>
     * <li>If user specified this relationship in Customer Workspace, this method will return value <b>Attorney</b> for
     * Customer 2</li>
     * </ol>
     *
     * @param initialRelationshipRole
     *            {@link RelationshipInfo#getRelationshipRole()}
     * @return reverted relationship role
     */
    String prefillReversedRelationshipRole(String initialRelationshipRole);

}
