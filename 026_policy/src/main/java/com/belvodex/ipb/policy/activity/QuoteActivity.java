package com.belvodex.ipb.policy.activity;

import com.belvodex.ipb.bam.domain.Activity;
import javax.persistence.Entity;

/**
 * A business activity recorded against a quote.
 */
@Entity
public abstract class QuoteActivity extends Activity {

}
