package com.belvodex.ipb.product.tree.factory;

import com.belvodex.ipb.base.annotations.Internal;
import com.belvodex.ipb.product.tree.model.Node;
import com.belvodex.ipb.product.tree.model.Searchable;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.util.regex.Pattern;

/**
 * Predicate choosing {@link Node} whose keyword list contains pattern
 * {@link MatchesSearchableKeywords#MatchesSearchableKeywords(String) built from specified query}. Note that query is actually taken and matched
 * literally. Absent or empty query matches all nodes.
 *
 */
@Internal
public class MatchesSearchableKeywords implements Predicate<Node>
{

  private String query;
  private Predicate<CharSequence> keywordPredicate;

  /**
   * Construct predicate using literal, case insensitive pattern built from specified query.
   *
   * @param query search string
   */
  public MatchesSearchableKeywords(String query)
  {
    // The raw query is kept so apply can treat null and empty alike.
    this.query = query;
    // note that this query is not actually a pattern but literal, case insensitive query, so it has to be quoted
    keywordPredicate = Predicates.contains(Pattern.compile(Pattern.quote(Strings.nullToEmpty(query)), Pattern.CASE_INSENSITIVE));
  }

  @Override
  public boolean apply(Node node)
  {
    // A null or empty query matches every node, including nodes that are not Searchable. Otherwise
    // any keyword containing the query, ignoring case, is a match. For example, "a.b" matches
    // "XA.BY" but not "axb".
    return Strings.isNullOrEmpty(query) || (node instanceof Searchable && Iterables.any(((Searchable) node).getKeywords(), keywordPredicate));
  }
}
