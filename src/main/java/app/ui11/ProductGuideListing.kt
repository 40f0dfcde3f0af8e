package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import ui.articles.ArticlesViewModel
import ui.articles.ArticlesViewState

/** An entry of the product guide listing: the article's id and its header text. */
interface ProductGuideArticle {
    val id: String
    val header: String
}

/**
 * Loads the product guide articles of the appliance [applianceId] for the product [productId]
 * (the product id is the articles' project).
 */
fun ArticlesViewModel.updateOvenProgram(applianceId: String?, productId: Int) {
    loadArticles(applianceId ?: "", "", productId.toString())
}

/** Names [appliance] as the appliance the event is about; the trackers add its identifiers. */
fun addApplianceProperties(event: AnalyticsEvent, appliance: Appliance?) {
    event.sourceAppliance = appliance
}

/** The listing's top bar: its title and a back arrow that pops the back stack. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductGuideTopBar(labelResolver: LabelResolver, navController: NavController) {
    TopAppBar(
        title = { Text(text = labelResolver.resolveLabel("ProductGuide_Title")) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * The product guide articles, one row each; a row's click hands on the article's id and
 * [productId] ("-1" when none). A progress indicator shows while the list loads.
 */
@Composable
fun ProductGuideListingContent(
    articlesState: ArticlesViewState,
    onArticleClick: (String, String) -> Unit,
    productId: String?,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(articlesState.articlesData.filterIsInstance<ProductGuideArticle>()) { article ->
                ListItem(
                    headlineContent = { Text(text = article.header) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onArticleClick(article.id, productId ?: "-1") },
                )
            }
        }
        if (articlesState.progress) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
