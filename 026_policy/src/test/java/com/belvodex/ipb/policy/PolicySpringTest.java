package com.belvodex.ipb.policy;

import static org.junit.Assert.assertEquals;

import com.belvodex.ipb.policy.domain.AutomatedProcessingStageAction;
import com.belvodex.ipb.policy.domain.PolicySummary;
import com.belvodex.ipb.policy.managers.AutomatedProcessingActionManager;
import com.belvodex.ipb.policy.services.AutomatedProcessingAction;
import com.belvodex.ipb.policy.spring.ProductContextAwareBean;
import com.belvodex.ipb.policy.spring.ProductContextAwareInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

/** The policy beans of the started web application with test beans beside them. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration({ "classpath:spring/root-context.xml", "classpath:com/belvodex/ipb/policy/policy-test-beans.xml" })
public class PolicySpringTest {

    /** An automated processing action of the test context. */
    public static class RenewalOfferAction implements AutomatedProcessingAction {
        @Override
        public void perform(PolicySummary policy, PolicySummary otherPolicy) {
        }

        @Override
        public String getName() {
            return "renewalOfferAction";
        }
    }

    @Autowired
    private ApplicationContext context;

    @Test
    public void theActionsOfTheContextArePickedAndSavedOnTheStageSelection() {
        AutomatedProcessingActionManager manager = (AutomatedProcessingActionManager) context.getBean("automatedProcessingActionManager");
        List<AutomatedProcessingStageAction> selection = new ArrayList<AutomatedProcessingStageAction>();
        manager.setSelection(selection);
        manager.setSearchTemplate("offer");
        manager.doSearch(null);
        assertEquals("renewalOfferAction", manager.getAvailableObjects().get(0).getValue());
        manager.setAvailableSingleSelected("renewalOfferAction");
        manager.doAdd(null);
        manager.doSave(null);
        assertEquals("renewalOfferAction", selection.get(0).getName());
    }

    @Test
    public void aProductServiceSubstituteElementDefinesTheSubstitutesOfTheProduct() {
        ProductContextAwareBean substitutes = context.getBean("autoProductServices", ProductContextAwareBean.class);
        assertEquals("product", substitutes.getResolverCd());
        assertEquals(new ProductContextAwareInfo("AUTO", 2.0, null, null), substitutes.getKey());
        assertEquals("autoPolicyProductInfoService", substitutes.getTargetBeanName("policyProductInfoService", new String[0]));
    }

    @Test
    public void theMergedMapHoldsTheEntriesOfAllMapsTheLaterWinning() {
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("a", "1");
        expected.put("b", "3");
        assertEquals(expected, context.getBean("mergedMap"));
    }
}
